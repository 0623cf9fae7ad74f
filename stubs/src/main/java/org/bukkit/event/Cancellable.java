// Stand-in for the server API (org.bukkit, 1.16.5 signatures).
package org.bukkit.event;

public interface Cancellable
{
	boolean isCancelled();

	void setCancelled(boolean cancel);
}
