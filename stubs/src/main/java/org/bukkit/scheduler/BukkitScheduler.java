// Stand-in for the server API (org.bukkit, 1.16.5 signatures).
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler
{
	BukkitTask runTask(Plugin plugin, Runnable task);
}
