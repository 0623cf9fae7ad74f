// Stand-in for the server API (org.bukkit, 1.16.5 signatures).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity extends CommandSender
{
	UUID getUniqueId();

	Location getLocation();

	InventoryView getOpenInventory();

	InventoryView openInventory(Inventory inventory);

	void closeInventory();

	void setGlowing(boolean flag);

	boolean isGlowing();
}
