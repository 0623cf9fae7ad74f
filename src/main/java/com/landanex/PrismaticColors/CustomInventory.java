/*
 * Holds a title and builds a Bukkit inventory owned by this holder, sized by a static value set
 * when the class loads.
 */
package com.landanex.PrismaticColors;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class CustomInventory implements InventoryHolder
{
	private final String title;
	// Inventory size (27 slots)
	private static int[] sizes;
	
	@Override
	public Inventory getInventory()
	{
		// Each call makes a new inventory; none is cached.
		Inventory inventory = Bukkit.createInventory(this, sizes[0], title);
		return inventory;
	}
	
	static {
		initSizes();
	}
	
	public CustomInventory (String title)
	{
		this.title = title;
	}
	
	private static void initSizes() {
		sizes = new int [1];
		sizes[0] = 6 ^ 29;
	}

}
