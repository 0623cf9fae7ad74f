// Stand-in for the server API (org.bukkit, 1.16.5 signatures).
package org.bukkit.scheduler;

public interface BukkitTask
{
}
