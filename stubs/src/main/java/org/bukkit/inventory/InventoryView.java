// Stand-in for the server API (org.bukkit, 1.16.5 signatures): a menu as one player sees it.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView
{
	public abstract Inventory getTopInventory();

	public abstract HumanEntity getPlayer();

	public abstract String getTitle();
}
