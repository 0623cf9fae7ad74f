/*
 * Checks start-up and the command. Templates load from config in file order, with icons that carry
 * their names. The command edits the sender's name or another name, and it refuses the console.
 */
package com.landanex.PrismaticColors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class StartTest extends PluginTest
{
	@Test
	void enableLoadsTheTemplatesOfConfigInOrder()
	{
		assertEquals(Arrays.asList("fire", "ocean", "forest"), new ArrayList<>(AllTemplates.getAllTemplates().keySet()));
		for (String name : AllTemplates.getAllTemplates().keySet())
			assertEquals(name, AllTemplates.getTemplate(name).getIcon().getItemMeta().getLocalizedName());
	}

	@Test
	void commandEditsOwnNameOrAnotherPlayers()
	{
		assertEquals("Alex", data.getTarget());
		PlayerData steve = edit(alex, " Steve");
		assertEquals("Steve", steve.getTarget());
		// Five letters, one LetterData per character of Steve.
		assertEquals(5, steve.letters.size());
	}

	@Test
	void consoleIsToldOnlyPlayersCanUseTheCommand()
	{
		server.perform("/prismaticcolors");
		// Only the refusal is shown, and no menu build is started.
		assertEquals(Collections.singletonList("message: Only players can use this command."), server.console.getShown());
	}
}
