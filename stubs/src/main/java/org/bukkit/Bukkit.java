// Stand-in for the server API (org.bukkit, 1.16.5 signatures): calls reach the running stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.StandInInventory;
import standin.StandInServer;

public final class Bukkit
{
	private Bukkit()
	{
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title)
	{
		// Accepts any size, unlike Bukkit, which rejects sizes that aren't multiples of 9.
		return new StandInInventory(owner, size, title);
	}

	public static Player getPlayerExact(String name)
	{
		return StandInServer.get().getPlayer(name);
	}

	public static PluginManager getPluginManager()
	{
		return StandInServer.get();
	}

	public static BukkitScheduler getScheduler()
	{
		return StandInServer.get();
	}
}
