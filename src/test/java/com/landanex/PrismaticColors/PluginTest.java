/*
 * Base for the plug-in tests. Each test gets a new server with the plug-in enabled, alex joined
 * and alex's own-name edit started. It also gets helpers that send join, command and click lines
 * and check for the one expected exception.
 */
package com.landanex.PrismaticColors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;

import standin.StandInPlayer;
import standin.StandInServer;

// The plug-in enabled on the stand-in server, as a server loads it. GenerateGUI's hidden strings are blank
// here, so building any of its menus throws IllegalArgumentException from ChatColor.of: a test that gets
// there checks that it got there and stops. The menus a test clicks in are laid out by the test instead.
abstract class PluginTest
{
	StandInServer server;
	StandInPlayer alex;
	// What alex edits after its command for its own name
	PlayerData data;

	@BeforeEach
	void enableAndEditOwnName() throws ReflectiveOperationException
	{
		// AllPlayers keeps its static tables across tests; only the templates are reloaded, by
		// enable.
		server = new StandInServer();
		server.enable(getClass().getClassLoader());
		alex = join("Alex");
		data = edit(alex, "");
	}

	StandInPlayer join(String name)
	{
		server.perform("join " + name);
		return server.getPlayer(name);
	}

	// The player's command (with " NAME" or ""): its PlayerData, once the letters menu stops being built
	PlayerData edit(StandInPlayer player, String args)
	{
		server.perform(player.getName() + " /prismaticcolors" + args);
		assertStoppedAt("genGUI");
		// Read after the command, so this is the new edit even though its menu never opened.
		return AllPlayers.getTempData(player);
	}

	void click(Player player, int slot, String clickType)
	{
		// A click is the line NAME click SLOT TYPE, where TYPE is a ClickType name.
		server.perform(player.getName() + " click " + slot + " " + clickType);
	}

	// The menu's holder as GenerateGUI uses it, with the item GenerateGUI puts in that slot
	static Inventory openMenu(Player player, InventoryHolder holder, int slot, ItemStack item)
	{
		Inventory menu = holder.getInventory();
		menu.setItem(slot, item);
		player.openInventory(menu);
		return menu;
	}

	// The one exception since the last check is the known one, thrown while building in that method
	void assertStoppedAt(String method)
	{
		// Exactly one: a second, unexpected exception fails the check, and the message lists them
		// all.
		assertEquals(1, server.errors.size(), server.errors.toString());
		// Removed so the next check starts from none.
		Throwable error = server.errors.remove(0);
		assertInstanceOf(IllegalArgumentException.class, error);
		// Any frame with that method name counts, so a throw deeper in its calls also matches.
		assertTrue(Arrays.stream(error.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals(method)),
				method);
	}
}
