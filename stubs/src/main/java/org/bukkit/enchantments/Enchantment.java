// Stand-in for the server API (org.bukkit, 1.16.5 signatures): the enchantment the plug-in uses.
package org.bukkit.enchantments;

public abstract class Enchantment
{
	public static final Enchantment ARROW_INFINITE = new Enchantment()
	{
	};
}
