// Stand-in for the server API (org.bukkit, 1.16.5 signatures).
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

public interface ConfigurationSection
{
	Set<String> getKeys(boolean deep);

	ConfigurationSection getConfigurationSection(String path);

	List<String> getStringList(String path);
}
