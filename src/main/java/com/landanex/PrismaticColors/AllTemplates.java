/*
 * Holds the colour templates read from config.yml, by name and in file order, for the menus and
 * tests to look up; load replaces the whole set.
 */
package com.landanex.PrismaticColors;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public class AllTemplates
{
	// By name, in the order of config.yml
	private static final Map<String, Template> templates = new LinkedHashMap<>();

	// Each key of the section is a template's name, its value the list of colours
	public static void load(ConfigurationSection section)
	{
		// Clearing first means a second load drops templates that are no longer in the section.
		templates.clear();
		for (String name : section.getKeys(false))
			templates.put(name, new Template(name, section.getStringList(name)));
	}

	public static Map<String, Template> getAllTemplates()
	{
		return templates;
	}

	public static Template getTemplate(String name)
	{
		return templates.get(name);
	}

	public static boolean exists(String name)
	{
		return templates.containsKey(name);
	}
}
