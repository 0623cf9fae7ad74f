// Stand-in for the server API (org.bukkit, 1.16.5 signatures).
package org.bukkit.inventory;

public interface Inventory
{
	void setItem(int index, ItemStack item);

	ItemStack getItem(int index);

	int firstEmpty();

	InventoryHolder getHolder();

	int getSize();
}
