/*
 * Keeps two tables keyed by player UUID: the PlayerData each player is editing in the menus, and
 * the PlayerData applied to each player's own name. activateColor puts an edit's rendering on a
 * player and records it; removePlayerDataAndColor drops that record and resets the player's names
 * and glow.
 */
package com.landanex.PrismaticColors;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class AllPlayers
{
	// The colour each player is editing in the menus (hexInput reads it off the main thread)
	private static final Map<UUID, PlayerData> temp = new ConcurrentHashMap<>();
	// The colour on each player's name
	private static final Map<UUID, PlayerData> data = new ConcurrentHashMap<>();

	public static void putInTemp(Player player, PlayerData playerData)
	{
		temp.put(player.getUniqueId(), playerData);
	}

	public static boolean existsInTemp(Player player)
	{
		return temp.containsKey(player.getUniqueId());
	}

	public static PlayerData getTempData(Player player)
	{
		return temp.get(player.getUniqueId());
	}

	public static boolean exists(Player player)
	{
		return data.containsKey(player.getUniqueId());
	}

	public static PlayerData getData(Player player)
	{
		return data.get(player.getUniqueId());
	}

	public static void activateColor(Player player, PlayerData playerData)
	{
		// The display name always takes the rendering; the tab list name changes only when tab is
		// on, and otherwise is left as it was.
		String coloredName = playerData.example();
		player.setDisplayName(coloredName);
		if (playerData.isTab())
			player.setPlayerListName(coloredName);
		player.setGlowing(playerData.isGlowing());
		data.put(player.getUniqueId(), playerData);
	}

	public static void removePlayerDataAndColor(Player player)
	{
		// remove gives null for a player with nothing applied, and then the names are not touched.
		PlayerData playerData = data.remove(player.getUniqueId());
		if (playerData != null)
			playerData.removeColor(player);
	}
}
