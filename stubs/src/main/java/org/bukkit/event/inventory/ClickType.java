// Stand-in for the server API (org.bukkit, 1.16.5 signatures): the clicks the plug-in tells apart.
package org.bukkit.event.inventory;

public enum ClickType
{
	LEFT,
	SHIFT_LEFT,
	RIGHT,
	SHIFT_RIGHT,
	MIDDLE,
	DROP
}
