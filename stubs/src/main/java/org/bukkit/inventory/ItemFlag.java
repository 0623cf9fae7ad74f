// Stand-in for the server API (org.bukkit, 1.16.5 signatures).
package org.bukkit.inventory;

public enum ItemFlag
{
	HIDE_ENCHANTS,
	HIDE_ATTRIBUTES,
	HIDE_POTION_EFFECTS
}
