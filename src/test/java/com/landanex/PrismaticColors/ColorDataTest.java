/*
 * Checks rendering without a server: a letter gives its colour code and then its formats, and a
 * name renders letter by letter until a template is set, which then wins.
 */
package com.landanex.PrismaticColors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.util.Arrays;

import net.md_5.bungee.api.ChatColor;

import org.junit.jupiter.api.Test;

class ColorDataTest
{
	@Test
	void letterExampleShowsItsColourAndFormats()
	{
		LetterData letter = new LetterData('A');
		// A new letter is white with no format codes.
		assertEquals(ChatColor.of(Color.WHITE) + "A", letter.example());
		letter.setRed(18);
		letter.setGreen(171);
		letter.setBlue(52);
		letter.setBold(true);
		letter.setItalic(true);
		letter.setUnderline(true);
		letter.setStrikethrough(true);
		assertEquals("" + ChatColor.of(new Color(18, 171, 52)) + ChatColor.BOLD + ChatColor.ITALIC + ChatColor.UNDERLINE
				+ ChatColor.STRIKETHROUGH + "A", letter.example());
	}

	@Test
	void nameExampleIsLetterByLetterOrAsTheChosenTemplateColoursIt()
	{
		PlayerData data = new PlayerData("Alex");
		// Blue 0 leaves red and green at 255, which is yellow.
		data.letters.get(1).setBlue(0);
		ChatColor white = ChatColor.of(Color.WHITE);
		assertEquals(white + "A" + ChatColor.of(Color.YELLOW) + "l" + white + "e" + white + "x", data.example());

		// Three colours over four letters: x wraps back to the first colour.
		data.setTemplate(new Template("sea", Arrays.asList("#0040FF", "#00A0FF", "#00FFE0")));
		assertEquals(ChatColor.of("#0040FF") + "A" + ChatColor.of("#00A0FF") + "l" + ChatColor.of("#00FFE0") + "e"
				+ ChatColor.of("#0040FF") + "x", data.example());
	}
}
