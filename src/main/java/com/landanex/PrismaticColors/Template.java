/*
 * A named colour list from config.yml: colorize cycles its colours over a text's characters, and
 * getIcon makes the name tag shown for it in the templates menu.
 */
package com.landanex.PrismaticColors;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Template
{
	private final String name;
	private final List<ChatColor> colors = new ArrayList<>();

	// colors as #RRGGBB
	public Template(String name, List<String> colors)
	{
		this.name = name;
		for (String color : colors)
			this.colors.add(ChatColor.of(color));
	}

	// The letters take the template's colours in turn
	public String colorize(String text)
	{
		StringBuilder colored = new StringBuilder();
		for (int index = 0; index < text.length(); index++)
			colored.append(colors.get(index % colors.size())).append(text.charAt(index));
		return colored.toString();
	}

	// The templates menu reads the template's name back from the localized name
	public ItemStack getIcon()
	{
		ItemStack icon = new ItemStack(Material.NAME_TAG);
		ItemMeta meta = icon.getItemMeta();
		meta.setDisplayName(colorize(name));
		meta.setLocalizedName(name);
		icon.setItemMeta(meta);
		return icon;
	}
}
