// Stand-in for the server API (org.bukkit, 1.16.5 signatures): a plug-in's main class. As on a server,
// its folder is plugins/NAME (NAME from its plugin.yml), where saveDefaultConfig puts its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin
{
	private final File configFile;
	private FileConfiguration config;

	public JavaPlugin()
	{
		Map<String, Object> description = new Yaml().load(getResource("plugin.yml"));
		configFile = new File(new File("plugins", String.valueOf(description.get("name"))), "config.yml");
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}

	public FileConfiguration getConfig()
	{
		if (config == null) {
			// Only the file is read when it exists, unlike Bukkit, which also takes the jar's
			// config.yml as defaults for keys the file lacks.
			try (InputStream in = configFile.exists() ? new FileInputStream(configFile) : getResource("config.yml")) {
				config = new FileConfiguration(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveDefaultConfig()
	{
		if (configFile.exists())
			return;
		configFile.getParentFile().mkdirs();
		try (InputStream in = getResource("config.yml")) {
			Files.copy(in, configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private InputStream getResource(String name)
	{
		return getClass().getClassLoader().getResourceAsStream(name);
	}
}
