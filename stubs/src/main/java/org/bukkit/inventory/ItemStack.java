// Stand-in for the server API (org.bukkit, 1.16.5 signatures): an item keeps its own meta and hands out copies.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInItemMeta;

public class ItemStack
{
	private final Material type;
	private ItemMeta meta = new StandInItemMeta();

	public ItemStack(Material type)
	{
		this.type = type;
	}

	public Material getType()
	{
		return type;
	}

	public ItemMeta getItemMeta()
	{
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta)
	{
		// A null meta throws here, unlike Bukkit, which clears the item's meta.
		meta = itemMeta.clone();
		return true;
	}
}
