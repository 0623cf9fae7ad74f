/*
 * Holds one name being coloured: a LetterData per character of the target, the index of the letter
 * the menus are on, an optional template that overrides the letters, and the tab and glowing
 * switches. example renders the name for activateColor, and removeColor resets a player.
 */
package com.landanex.PrismaticColors;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class PlayerData
{
	// One letter a letter of the target's name
	public final List<LetterData> letters = new ArrayList<>();
	// The player whose name is coloured
	private final String target;
	private int currentLetterNum;
	private Template template;
	private boolean tab;
	private boolean glowing;

	public PlayerData(String target)
	{
		this.target = target;
		// letters index i is character i of the name, so Alex gives indexes 0 to 3, the range in
		// which currentLetterNum is read.
		for (char letter : target.toCharArray())
			letters.add(new LetterData(letter));
	}

	public char[] getNameArray()
	{
		return target.toCharArray();
	}

	public int getCurrentLetterNum()
	{
		return currentLetterNum;
	}

	public void setCurrentLetterNum(int currentLetterNum)
	{
		this.currentLetterNum = currentLetterNum;
	}

	public Template getTemplate()
	{
		return template;
	}

	public void setTemplate(Template template)
	{
		this.template = template;
	}

	public boolean isTab()
	{
		return tab;
	}

	public void setTab(boolean tab)
	{
		this.tab = tab;
	}

	public boolean isGlowing()
	{
		return glowing;
	}

	public void setGlowing(boolean glowing)
	{
		this.glowing = glowing;
	}

	public String getTarget()
	{
		return target;
	}

	// The whole name as chat text: as the chosen template colours it, else letter by letter
	public String example()
	{
		if (template != null)
			return template.colorize(target);
		StringBuilder example = new StringBuilder();
		for (LetterData letter : letters)
			example.append(letter.example());
		return example.toString();
	}

	public void removeColor(Player player)
	{
		// Resets both names to the account name and turns glow off, whatever this edit's tab and
		// glowing say.
		player.setDisplayName(player.getName());
		player.setPlayerListName(player.getName());
		player.setGlowing(false);
	}
}
