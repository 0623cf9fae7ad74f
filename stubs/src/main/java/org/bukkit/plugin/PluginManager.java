// Stand-in for the server API (org.bukkit, 1.16.5 signatures).
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager
{
	void registerEvents(Listener listener, Plugin plugin);

	void callEvent(Event event);
}
