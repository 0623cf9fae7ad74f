/*
 * Stores a title and creates a Bukkit inventory owned by this holder, with a size held in a static
 * array.
 */
package com.landanex.PrismaticColors;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class CustomInventoryTemplates implements InventoryHolder
{
	private final String title;
	// Inventory size (27 slots)
	private static int[] sizes;

	

	public CustomInventoryTemplates (String title)
	{
		this.title = title;
	}

	@Override
	public Inventory getInventory()
	{
		// Each call makes a new inventory; none is cached.
		Inventory inventory = Bukkit.createInventory(this, sizes[0], title);
		return inventory;
	}
	
	static {
		// Runs at class load, so sizes is filled before any getInventory call can read it.
		initSizes();
	}
	
	private static void initSizes() {
		sizes = new int [1];
		sizes[0] = (68 + 41 - 80 + 100) ^ (40 + 79 - 60 + 95);
	}

}
