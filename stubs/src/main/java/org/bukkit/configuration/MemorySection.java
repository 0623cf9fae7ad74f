// Stand-in for the server API (org.bukkit, 1.16.5 signatures): a section of YAML, read key by key
// (paths are single keys here: the stand-in does not split them at dots).
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemorySection implements ConfigurationSection
{
	private final Map<String, Object> values;

	protected MemorySection(Map<String, Object> values)
	{
		this.values = values;
	}

	@Override
	public Set<String> getKeys(boolean deep)
	{
		// deep is ignored and only this section's own keys are returned, whereas Bukkit with true
		// also lists nested paths.
		return new LinkedHashSet<>(values.keySet());
	}

	@Override
	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path)
	{
		Object value = values.get(path);
		return value instanceof Map ? new MemorySection((Map<String, Object>) value) : null;
	}

	@Override
	public List<String> getStringList(String path)
	{
		List<String> list = new ArrayList<>();
		Object value = values.get(path);
		if (value instanceof List)
			for (Object item : (List<?>) value)
				list.add(String.valueOf(item));
		return list;
	}
}
