// Stand-in for the server API (org.bukkit, 1.16.5 signatures).
package org.bukkit.command;

public abstract class Command
{
	private final String name;

	protected Command(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
