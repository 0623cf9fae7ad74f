/*
 * Splits an item list into 1-based pages of a fixed size: getPageItems copies one page, and
 * canSwitchPages reports whether a page starts inside the list.
 */
package com.landanex.PrismaticColors;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class PageUtilit
{
	// false and true as ints
	private static int[] flags;

	/**
	 * page is a 1-based page number: page 2 at 9 per page reads indices 9 to 17.
	 */
	public static List<ItemStack> getPageItems (List<ItemStack> items, int page, int itemInPage)
	{
		int end = page * itemInPage;
		int start = end - itemInPage;
		List<ItemStack> listItems = new ArrayList<>();
		for (int index = start; index < end; index++) {
			// Indices past the end are skipped, so the last page may be short.
			try {
				listItems.add(items.get(index));
			} catch (IndexOutOfBoundsException e) {
				continue;
			}
		}
		return listItems;
	}

	public static boolean canSwitchPages (List<ItemStack> items, int page, int itemInPage)
	{
		if (page <= 0)
			return flags[0] != 0;
		int end = page * itemInPage;
		int start = end - itemInPage;
		// Example: 10 items, 9 per page, page 2 starts at 9, and 10 > 9, so the answer is true.
		if (items.size() > start)
			return flags[1] != 0;
		return flags[0] != 0;
	}

	static {
		initFlags();
	}

	private static void initFlags()
	{
		flags = new int[2];
		flags[0] = ((0x5c ^ 0x7d) ^ (0xb0 ^ 0x98))
				& (((49 + 123 - 138 + 103) ^ (117 + 88 - 204 + 127)) ^ -" ".length());
		flags[1] = " ".length();
	}
}
