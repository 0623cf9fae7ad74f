// Stand-in for the server API (org.bukkit, 1.16.5 signatures).
package org.bukkit.entity;

import org.bukkit.Location;

public interface Player extends HumanEntity
{
	String getDisplayName();

	void setDisplayName(String name);

	String getPlayerListName();

	void setPlayerListName(String name);

	void playSound(Location location, String sound, float volume, float pitch);
}
