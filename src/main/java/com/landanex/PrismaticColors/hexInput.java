/*
 * Takes the current letter's colour from chat. addPlayer marks a player, and that player's next
 * chat line is cancelled. When the line is #RRGGBB it becomes the colour of the letter at
 * currentLetterNum in their temp edit. Either way the mark ends and the letters menu is rebuilt on
 * the main thread.
 */
package com.landanex.PrismaticColors;

import java.awt.Color;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;

// Colour of the current letter typed in chat as #RRGGBB, after the map in the letters menu
public class hexInput implements Listener
{
	// Players whose next chat line is a colour
	private static final Set<UUID> waiting = ConcurrentHashMap.newKeySet();
	private final Plugin plugin;

	public hexInput(Plugin plugin)
	{
		this.plugin = plugin;
	}

	public static void addPlayer(Player player)
	{
		waiting.add(player.getUniqueId());
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent event)
	{
		Player player = event.getPlayer();
		// remove tests and clears the mark in one step, so one mark takes exactly one line.
		if (!waiting.remove(player.getUniqueId()))
			return;
		event.setCancelled(true);
		PlayerData playerData = AllPlayers.getTempData(player);
		String message = event.getMessage().trim();
		// Checked after trimming: #12AB34 passes, while 12AB34 and #FFF do not.
		if (message.matches("#[0-9a-fA-F]{6}")) {
			Color color = Color.decode(message);
			LetterData letterData = playerData.letters.get(playerData.getCurrentLetterNum());
			letterData.setRed(color.getRed());
			letterData.setGreen(color.getGreen());
			letterData.setBlue(color.getBlue());
		} else {
			Util.sendMessage(player, "Not a colour: " + message + ". Type it as #RRGGBB.");
		}
		// Chat comes off the main thread: the menu opens on it
		Bukkit.getScheduler().runTask(plugin, () -> player.openInventory(new GenerateGUI().genGUI(playerData)));
	}
}
