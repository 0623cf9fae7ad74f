// Stand-in for the server (not the server API), and its console: it loads a plug-in as a server does
// (plugin.yml, its main class, onEnable), keeps the players online, calls events, runs the tasks queued
// for the next tick, and reads one action a line from standard input:
//   join NAME | perm NAME NODE | NAME /COMMAND ARGS | NAME chat TEXT | NAME click SLOT CLICKTYPE | /COMMAND ARGS
// What each one is shown is printed; an exception from the plug-in is printed, as a server's log does.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements PluginManager, BukkitScheduler
{
	private static StandInServer current;

	/** What the plug-in threw, in order. */
	public final List<Throwable> errors = new ArrayList<>();
	public final StandInSender console = new StandInSender("Console");
	private final Map<String, StandInPlayer> players = new HashMap<>();
	private final List<SimpleEntry<Listener, Method>> handlers = new ArrayList<>();
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();

	/** The new server is the one that Bukkit's calls reach. */
	public StandInServer()
	{
		current = this;
	}

	public static StandInServer get()
	{
		return current;
	}

	public static void main(String[] args) throws Exception
	{
		StandInServer server = new StandInServer();
		server.enable(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() },
				StandInServer.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			System.out.println("> " + line);
			try {
				server.perform(line);
			} catch (RuntimeException e) {
				server.log(e);
			}
		}
	}

	/** Loads the plug-in whose plugin.yml the class loader holds, and enables it. */
	@SuppressWarnings("unchecked")
	public void enable(ClassLoader loader) throws ReflectiveOperationException
	{
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
				.getDeclaredConstructor().newInstance();
		Map<String, Object> pluginCommands = (Map<String, Object>) description.get("commands");
		if (pluginCommands != null)
			for (String name : pluginCommands.keySet())
				commands.put(name.toLowerCase(Locale.ROOT), plugin);
		plugin.onEnable();
		System.out.println("[Server] Enabled " + description.get("name") + " v" + description.get("version"));
	}

	/** Does one action of the console's input, then runs the tasks it queued. */
	public void perform(String line)
	{
		String[] words = line.trim().split(" +", 3);
		if (words[0].startsWith("/")) {
			dispatch(console, line.trim().substring(1));
		} else if (words[0].equals("join")) {
			players.put(words[1].toLowerCase(Locale.ROOT), new StandInPlayer(words[1]));
			System.out.println("[Server] " + words[1] + " joined");
		} else if (words[0].equals("perm")) {
			player(words[1]).addPermission(words[2]);
		} else if (words.length > 1 && words[1].startsWith("/")) {
			dispatch(player(words[0]), line.substring(line.indexOf('/') + 1));
		} else if (words.length > 2 && words[1].equals("chat")) {
			chat(player(words[0]), words[2]);
		} else if (words.length > 2 && words[1].equals("click")) {
			String[] click = words[2].split(" +");
			click(player(words[0]), Integer.parseInt(click[0]), ClickType.valueOf(click[1]));
		} else {
			System.out.println("[Server] unknown action: " + line);
		}
		tick();
	}

	public StandInPlayer getPlayer(String name)
	{
		return players.get(name.toLowerCase(Locale.ROOT));
	}

	private StandInPlayer player(String name)
	{
		StandInPlayer player = getPlayer(name);
		if (player == null)
			throw new IllegalArgumentException(name + " is not online");
		return player;
	}

	private void dispatch(CommandSender sender, String commandLine)
	{
		String[] words = commandLine.trim().split(" +");
		JavaPlugin plugin = commands.get(words[0].toLowerCase(Locale.ROOT));
		if (plugin == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			// The return value is dropped and no permission from plugin.yml is checked; Bukkit
			// checks that permission first and, on false, sends the command's usage.
			plugin.onCommand(sender, new Command(words[0])
			{
			}, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			log(e);
		}
	}

	private void chat(StandInPlayer player, String text)
	{
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		// Handlers run here on the console's thread, before the queued tasks; Bukkit usually fires
		// this event off the main thread.
		callEvent(event);
		if (!event.isCancelled())
			System.out.println("<" + player.getDisplayName() + "> " + text);
	}

	private void click(StandInPlayer player, int slot, ClickType click)
	{
		InventoryView view = player.getOpenInventory();
		if (view == null)
			System.out.println("[Server] " + player.getName() + " has no menu open");
		else
			callEvent(new InventoryClickEvent(view, click, slot));
	}

	/** Runs the tasks queued so far, as the next server tick does. */
	public void tick()
	{
		// Tasks queued while this loop runs also run before it returns, whereas on a Bukkit server
		// a task queued during a tick waits for the next one.
		while (!tasks.isEmpty()) {
			try {
				tasks.poll().run();
			} catch (RuntimeException e) {
				log(e);
			}
		}
	}

	private void log(Throwable error)
	{
		errors.add(error);
		System.out.println("[Server] " + error);
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin)
	{
		// Only public methods are found, and priority and ignoreCancelled are ignored; Bukkit also
		// registers non-public handlers and orders calls by priority.
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.add(new SimpleEntry<>(listener, method));
	}

	/** Passes the event to each handler of its type; one handler's exception is logged and the others still run. */
	@Override
	public void callEvent(Event event)
	{
		for (SimpleEntry<Listener, Method> handler : handlers) {
			if (!handler.getValue().getParameterTypes()[0].isInstance(event))
				continue;
			try {
				handler.getValue().invoke(handler.getKey(), event);
			} catch (InvocationTargetException e) {
				log(e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	@Override
	public BukkitTask runTask(Plugin plugin, Runnable task)
	{
		tasks.add(task);
		return new BukkitTask()
		{
		};
	}
}
