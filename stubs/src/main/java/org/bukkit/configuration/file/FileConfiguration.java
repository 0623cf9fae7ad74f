// Stand-in for the server API (org.bukkit, 1.16.5 signatures): a plug-in's config.yml, read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.bukkit.configuration.MemorySection;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends MemorySection
{
	public FileConfiguration(InputStream yaml)
	{
		// Bukkit's FileConfiguration is abstract; this one parses the stream itself.
		super(new Yaml().<Map<String, Object>>load(yaml));
	}
}
