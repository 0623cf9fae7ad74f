/*
 * Starts the plug-in: it writes the default config if absent, loads its templates section, and
 * registers GuiListener and the chat listener hexInput. The command opens an edit for the sender's
 * name or the first argument, stores it as the sender's temp data, then builds the letters menu.
 */
package com.landanex.PrismaticColors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PrismaticColors extends JavaPlugin
{
	@Override
	public void onEnable()
	{
		saveDefaultConfig();
		AllTemplates.load(getConfig().getConfigurationSection("templates"));
		Bukkit.getPluginManager().registerEvents(new GuiListener(), this);
		Bukkit.getPluginManager().registerEvents(new hexInput(this), this);
	}

	// /prismaticcolors [player]: colour one's own name, or the named player's
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if (!(sender instanceof Player)) {
			sender.sendMessage("Only players can use this command.");
			return true;
		}
		Player player = (Player) sender;
		PlayerData playerData = new PlayerData(args.length > 0 ? args[0] : player.getName());
		// Stored before the menu builds, since hexInput later finds the edit through getTempData;
		// a second command replaces an unfinished edit.
		AllPlayers.putInTemp(player, playerData);
		player.openInventory(new GenerateGUI().genGUI(playerData));
		return true;
	}
}
