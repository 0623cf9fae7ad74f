/*
 * Holds one character with an RGB colour, white at first, and four chat formats, and renders them
 * through example. The add methods step a channel and clamp it to 0 to 255. The set methods store
 * the value as given, so it must already be in that range for java.awt.Color to accept it.
 */
package com.landanex.PrismaticColors;

import java.awt.Color;

import net.md_5.bungee.api.ChatColor;

public class LetterData
{
	private final char letter;
	// A new letter is white
	private int red = 255;
	private int green = 255;
	private int blue = 255;
	private boolean bold;
	private boolean italic;
	private boolean underline;
	private boolean strikethrough;

	public LetterData(char letter)
	{
		this.letter = letter;
	}

	// The letter as chat text: its colour, then its formats
	public String example()
	{
		// The colour code goes first because in Minecraft chat a colour code clears the formats
		// before it. Example: 18, 171, 52 with bold gives colour #12AB34, then bold, then the
		// letter.
		return "" + ChatColor.of(new Color(red, green, blue))
				+ (bold ? ChatColor.BOLD : "")
				+ (italic ? ChatColor.ITALIC : "")
				+ (underline ? ChatColor.UNDERLINE : "")
				+ (strikethrough ? ChatColor.STRIKETHROUGH : "")
				+ letter;
	}

	public int getRed()
	{
		return red;
	}

	public void setRed(int red)
	{
		this.red = red;
	}

	public void addRed(int amount)
	{
		// Example: red 250 plus 10 is 260, kept at 255; red 5 minus 10 is kept at 0.
		red = withinRange(red + amount);
	}

	public int getGreen()
	{
		return green;
	}

	public void setGreen(int green)
	{
		this.green = green;
	}

	public void addGreen(int amount)
	{
		green = withinRange(green + amount);
	}

	public int getBlue()
	{
		return blue;
	}

	public void setBlue(int blue)
	{
		this.blue = blue;
	}

	public void addBlue(int amount)
	{
		blue = withinRange(blue + amount);
	}

	public boolean isBold()
	{
		return bold;
	}

	public void setBold(boolean bold)
	{
		this.bold = bold;
	}

	public boolean isItalic()
	{
		return italic;
	}

	public void setItalic(boolean italic)
	{
		this.italic = italic;
	}

	public boolean isUnderline()
	{
		return underline;
	}

	public void setUnderline(boolean underline)
	{
		this.underline = underline;
	}

	public boolean isStrikethrough()
	{
		return strikethrough;
	}

	public void setStrikethrough(boolean strikethrough)
	{
		this.strikethrough = strikethrough;
	}

	private static int withinRange(int value)
	{
		return Math.max(0, Math.min(255, value));
	}
}
