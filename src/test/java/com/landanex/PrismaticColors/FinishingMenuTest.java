/*
 * Drives the finishing and templates menus as alex. Each test lays out a menu with the item the
 * plug-in places in a slot, clicks it, and checks the edit, the names, the chat lines or which
 * menu build was started. A click that rebuilds a menu throws before anything opens, so the
 * laid-out menu stays open for the next click.
 */
package com.landanex.PrismaticColors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class FinishingMenuTest extends PluginTest
{
	void apply()
	{
		// Slot 22 with a flower banner pattern is the apply button.
		openMenu(alex, new CustomInventory("finish"), 22, new ItemStack(Material.FLOWER_BANNER_PATTERN));
		click(alex, 22, "LEFT");
	}

	// The templates menu as genTemplatesInventory lays it out: slot 0 carries the page number
	void openTemplatesMenu(int slot, ItemStack item)
	{
		ItemStack back = new ItemStack(Material.GREEN_STAINED_GLASS_PANE);
		ItemMeta meta = back.getItemMeta();
		meta.setLocalizedName("1");
		back.setItemMeta(meta);
		openMenu(alex, new CustomInventoryTemplates("templates"), 0, back).setItem(slot, item);
	}

	@Test
	void slotZeroGoesBackToTheLastLetterAndThirteenToTheTemplates()
	{
		openMenu(alex, new CustomInventory("finish"), 0, new ItemStack(Material.GREEN_STAINED_GLASS_PANE))
				.setItem(13, new ItemStack(Material.PAINTING));
		click(alex, 0, "LEFT");
		// Back from the finish menu lands on the last letter, index 3 of Alex.
		assertEquals(3, data.getCurrentLetterNum());
		assertStoppedAt("genGUI");
		click(alex, 13, "LEFT");
		assertStoppedAt("genTemplatesInventory");
	}

	@Test
	void tabAndGlowingNeedThePermissionAndNoTemplate()
	{
		Inventory menu = openMenu(alex, new CustomInventory("finish"), 11, new ItemStack(Material.SHROOMLIGHT));
		menu.setItem(15, new ItemStack(Material.HONEYCOMB));
		// No permission yet, so each click is expected to be refused with a chat line.
		click(alex, 11, "LEFT");
		click(alex, 15, "LEFT");
		// The permission nodes are hidden strings too; blank, they are null or empty
		alex.addPermission(null);
		alex.addPermission("");
		// With permission but a template set, both clicks are refused again, making four lines in
		// all.
		data.setTemplate(AllTemplates.getTemplate("fire"));
		click(alex, 11, "LEFT");
		click(alex, 15, "LEFT");
		assertFalse(data.isTab() || data.isGlowing());
		assertEquals(4, alex.getShown().stream().filter(line -> line.startsWith("message: ")).count());

		// Without a template, each click switches its option on and rebuilds the finish menu.
		data.setTemplate(null);
		click(alex, 11, "LEFT");
		assertStoppedAt("genSavingGUI");
		click(alex, 15, "LEFT");
		assertStoppedAt("genSavingGUI");
		assertTrue(data.isTab() && data.isGlowing());
	}

	@Test
	void applyPutsTheColourOnTheNameAndReplacesTheEarlierOne()
	{
		data.setTab(true);
		data.setGlowing(true);
		apply();
		assertEquals(data.example(), alex.getDisplayName());
		assertEquals(data.example(), alex.getPlayerListName());
		assertTrue(alex.isGlowing());
		assertNull(alex.getOpenInventory());

		// A fresh edit of alex's own name, with tab and glowing off.
		PlayerData second = edit(alex, "");
		second.letters.get(0).setRed(0);
		apply();
		assertEquals(second.example(), alex.getDisplayName());
		// activateColor leaves the list name alone when tab is off, so this shows that the earlier
		// colour was taken off first.
		assertEquals("Alex", alex.getPlayerListName());
		assertFalse(alex.isGlowing());
		assertSame(second, AllPlayers.getData(alex));

		AllPlayers.removePlayerDataAndColor(alex);
		assertEquals("Alex", alex.getDisplayName());
		assertFalse(AllPlayers.exists(alex));
		assertTrue(server.errors.isEmpty());
	}

	@Test
	void applyColoursAnotherPlayerOrTellsThatItIsOffline()
	{
		StandInPlayer steve = join("Steve");
		// Editing Steve's name from alex: the colour goes on Steve, and alex's name is unchanged.
		PlayerData forSteve = edit(alex, " Steve");
		forSteve.letters.get(0).setRed(0);
		apply();
		assertEquals(forSteve.example(), steve.getDisplayName());
		assertEquals("Alex", alex.getDisplayName());

		// Bob never joined, so apply is expected to answer with a line ending in the name, as
		// sendTargetMessage builds such lines.
		edit(alex, " Bob");
		apply();
		assertTrue(alex.getShown().stream().anyMatch(line -> line.startsWith("message: ") && line.endsWith("Bob")));
		assertTrue(server.errors.isEmpty());
	}

	@Test
	void aTemplateIsPickedFromItsIcon()
	{
		Template ocean = AllTemplates.getTemplate("ocean");
		// The icon's localized name is the key the click looks up, and the lookup gives back the
		// same Template.
		openTemplatesMenu(1, ocean.getIcon());
		click(alex, 1, "LEFT");
		assertStoppedAt("genSavingGUI");
		assertSame(ocean, data.getTemplate());
	}

	@Test
	void barrierTakesTheColourOff()
	{
		// Applied first, so the barrier has a colour to take off.
		apply();
		openTemplatesMenu(22, new ItemStack(Material.BARRIER));
		click(alex, 22, "LEFT");
		assertStoppedAt("genSavingGUI");
		assertEquals("Alex", alex.getDisplayName());
		assertFalse(AllPlayers.exists(alex));
	}

	@Test
	void pageButtonsAndBack()
	{
		openTemplatesMenu(8, new ItemStack(Material.LIME_STAINED_GLASS_PANE));
		click(alex, 8, "LEFT");
		assertStoppedAt("genTemplatesInventory");
		click(alex, 0, "LEFT");
		assertStoppedAt("genSavingGUI");

		// 17 icons at 16 per page: page 1 holds the first 16 and page 2 only the barrier; pages 0
		// and 3 do not exist.
		List<ItemStack> icons = new ArrayList<>(Collections.nCopies(17, new ItemStack(Material.NAME_TAG)));
		icons.set(16, new ItemStack(Material.BARRIER));
		assertEquals(16, PageUtilit.getPageItems(icons, 1, 16).size());
		assertEquals(icons.subList(16, 17), PageUtilit.getPageItems(icons, 2, 16));
		assertTrue(PageUtilit.canSwitchPages(icons, 2, 16));
		assertFalse(PageUtilit.canSwitchPages(icons, 3, 16) || PageUtilit.canSwitchPages(icons, 0, 16));
	}
}
