// Stand-in for the server (not the server API): one who sends commands, with its permissions; it shows
// what it is sent by printing it and keeps it in order.
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class StandInSender implements CommandSender
{
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private final List<String> shown = new ArrayList<>();

	public StandInSender(String name)
	{
		this.name = name;
	}

	/** What this one was shown, line by line. */
	public List<String> getShown()
	{
		return shown;
	}

	public void addPermission(String name)
	{
		permissions.add(name);
	}

	protected void show(String line)
	{
		shown.add(line);
		System.out.println("[" + name + "] " + line);
	}

	@Override
	public void sendMessage(String message)
	{
		show("message: " + message);
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public boolean hasPermission(String name)
	{
		// Only nodes given with addPermission count, with no op status or permission defaults,
		// unlike Bukkit.
		return permissions.contains(name);
	}
}
