// Stand-in for the server API (org.bukkit, 1.16.5 signatures).
package org.bukkit.command;

public interface CommandSender
{
	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);
}
