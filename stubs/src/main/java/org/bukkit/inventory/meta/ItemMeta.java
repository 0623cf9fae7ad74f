// Stand-in for the server API (org.bukkit, 1.16.5 signatures).
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public interface ItemMeta extends Cloneable
{
	String getDisplayName();

	void setDisplayName(String name);

	List<String> getLore();

	void setLore(List<String> lore);

	boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

	boolean hasEnchants();

	void addItemFlags(ItemFlag... itemFlags);

	String getLocalizedName();

	void setLocalizedName(String name);

	ItemMeta clone();
}
