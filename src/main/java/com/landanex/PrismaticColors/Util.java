/*
 * Thin wrappers that play a sound at the player's position and send chat lines to a player.
 */
package com.landanex.PrismaticColors;

import org.bukkit.entity.Player;

public class Util
{
	public static void playSound(Player player, String sound)
	{
		player.playSound(player.getLocation(), sound, 1, 1);
	}

	public static void sendMessage(Player player, String message)
	{
		player.sendMessage(message);
	}

	// The message, followed by the target player's name
	public static void sendTargetMessage(Player player, String message, String target)
	{
		// Nothing is put between the message and the target.
		player.sendMessage(message + target);
	}
}
