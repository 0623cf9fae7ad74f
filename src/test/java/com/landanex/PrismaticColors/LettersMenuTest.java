/*
 * Drives the letters menu and the chat colour input as alex: moving between letters, stepping a
 * colour by click type, format toggles behind the permission and template checks, and #RRGGBB
 * after the map. Every click that rebuilds a menu stops in GenerateGUI, with the laid-out menu
 * still open for the next click.
 */
package com.landanex.PrismaticColors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LettersMenuTest extends PluginTest
{
	LetterData first;

	@BeforeEach
	void firstLetter()
	{
		first = data.letters.get(0);
	}

	@Test
	void slotsEightAndZeroMoveBetweenLetters()
	{
		openMenu(alex, new CustomInventory("letters"), 8, new ItemStack(Material.LIME_STAINED_GLASS_PANE));
		openMenu(alex, new CustomInventory("letters"), 0, new ItemStack(Material.LIME_STAINED_GLASS_PANE))
				.setItem(8, new ItemStack(Material.LIME_STAINED_GLASS_PANE));
		// From letter 0: left on 8 moves to 1, shift-left on 8 jumps to the last letter, 3, left
		// on 0 goes back to 2, and shift-left on 0 jumps to the first.
		String[] clicks = { "8 LEFT", "8 SHIFT_LEFT", "0 LEFT", "0 SHIFT_LEFT" };
		int[] letters = { 1, 3, 2, 0 };
		for (int step = 0; step < clicks.length; step++) {
			server.perform("Alex click " + clicks[step]);
			assertEquals(letters[step], data.getCurrentLetterNum(), clicks[step]);
			assertStoppedAt("genGUI");
		}
	}

	@Test
	void slotEightOnTheLastLetterOpensTheFinishingMenu()
	{
		// On Alex's last letter, next opens the finish menu instead of moving on.
		data.setCurrentLetterNum(3);
		openMenu(alex, new CustomInventory("letters"), 8, new ItemStack(Material.LIGHT_BLUE_STAINED_GLASS_PANE));
		click(alex, 8, "LEFT");
		assertStoppedAt("genSavingGUI");
	}

	@Test
	void colourStepsStayWithinZeroTo255()
	{
		Inventory menu = openMenu(alex, new CustomInventory("letters"), 21, new ItemStack(Material.RED_CONCRETE));
		// Red from 255: left stays clamped at 255, right takes it to 254, shift-right to 0, drop
		// stays at 0, middle gives 10, and shift-left reaches 255.
		String[] clicks = { "LEFT", "RIGHT", "SHIFT_RIGHT", "DROP", "MIDDLE", "SHIFT_LEFT" };
		int[] reds = { 255, 254, 0, 0, 10, 255 };
		for (int step = 0; step < clicks.length; step++) {
			click(alex, 21, clicks[step]);
			assertEquals(reds[step], first.getRed(), clicks[step]);
			assertStoppedAt("genGUI");
		}
		menu.setItem(22, new ItemStack(Material.LIME_CONCRETE));
		menu.setItem(23, new ItemStack(Material.LIGHT_BLUE_CONCRETE));
		// Drop takes green from 255 to 245 and right takes blue to 254, the same steps red had.
		click(alex, 22, "DROP");
		assertStoppedAt("genGUI");
		click(alex, 23, "RIGHT");
		assertStoppedAt("genGUI");
		assertEquals(Arrays.asList(255, 245, 254), Arrays.asList(first.getRed(), first.getGreen(), first.getBlue()));
	}

	@Test
	void formatsNeedThePermissionAndNoTemplate()
	{
		Inventory menu = openMenu(alex, new CustomInventory("letters"), 5, new ItemStack(Material.POWERED_RAIL));
		// Bold without permission is refused with a chat line; with permission but a template set,
		// it is refused again.
		click(alex, 5, "LEFT");
		// The permission nodes are hidden strings too; blank, they are null
		alex.addPermission(null);
		data.setTemplate(AllTemplates.getTemplate("fire"));
		click(alex, 5, "LEFT");
		assertFalse(first.isBold());
		assertEquals(2, alex.getShown().stream().filter(line -> line.startsWith("message: ")).count());

		data.setTemplate(null);
		// Each rail toggles one format, so all four are on after one click each.
		Material[] rails = { Material.DETECTOR_RAIL, Material.ACTIVATOR_RAIL, Material.POWERED_RAIL, Material.RAIL };
		int[] slots = { 2, 3, 5, 6 };
		for (int format = 0; format < rails.length; format++) {
			menu.setItem(slots[format], new ItemStack(rails[format]));
			click(alex, slots[format], "LEFT");
			assertStoppedAt("genGUI");
		}
		assertTrue(first.isStrikethrough() && first.isUnderline() && first.isBold() && first.isItalic());
		// A second click on the powered rail turns bold back off.
		click(alex, 5, "LEFT");
		assertStoppedAt("genGUI");
		assertFalse(first.isBold());
	}

	@Test
	void mapTakesTheNextChatLineAsTheLettersColour()
	{
		alex.addPermission(null);
		openMenu(alex, new CustomInventory("letters"), 4, new ItemStack(Material.MAP));
		click(alex, 4, "LEFT");
		// The menu closed and the player is marked; the hint that follows is built from hidden strings
		assertNull(alex.getOpenInventory());
		assertStoppedAt("lettersGUI");

		// The line is applied at once, but the menu only rebuilds on the next tick, when the
		// scheduled task runs.
		AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(alex, "#12AB34");
		server.callEvent(chat);
		assertTrue(chat.isCancelled());
		assertEquals(Arrays.asList(18, 171, 52), Arrays.asList(first.getRed(), first.getGreen(), first.getBlue()));
		server.tick();
		assertStoppedAt("genGUI");
	}

	@Test
	void aLineThatIsNoColourIsAnsweredAndEndsTheWait()
	{
		hexInput.addPlayer(alex);
		AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(alex, "blue");
		server.callEvent(chat);
		assertTrue(chat.isCancelled());
		// The line is cancelled and refused, and the letter stays white.
		assertEquals(Arrays.asList(255, 255, 255), Arrays.asList(first.getRed(), first.getGreen(), first.getBlue()));
		assertTrue(alex.getShown().get(alex.getShown().size() - 1).startsWith("message: Not a colour: blue"));
		server.tick();
		assertStoppedAt("genGUI");

		// The mark was used up, so the next line is ordinary chat: it is not cancelled and not
		// applied.
		AsyncPlayerChatEvent next = new AsyncPlayerChatEvent(alex, "#000000");
		server.callEvent(next);
		assertFalse(next.isCancelled());
		assertEquals(255, first.getRed());
	}
}
