// Stand-in for the server (not the server API): an item's name, lore, enchantments, flags and localized name.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

public class StandInItemMeta implements ItemMeta
{
	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new HashMap<>();
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private String localizedName;

	@Override
	public String getDisplayName()
	{
		return displayName;
	}

	@Override
	public void setDisplayName(String name)
	{
		displayName = name;
	}

	@Override
	public List<String> getLore()
	{
		return lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public void setLore(List<String> lore)
	{
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction)
	{
		// ignoreLevelRestriction is ignored and any level is stored, while a Bukkit server refuses
		// a level outside the enchantment's range unless that flag is true.
		return !Integer.valueOf(level).equals(enchants.put(ench, level));
	}

	@Override
	public boolean hasEnchants()
	{
		return !enchants.isEmpty();
	}

	@Override
	public void addItemFlags(ItemFlag... itemFlags)
	{
		flags.addAll(Arrays.asList(itemFlags));
	}

	@Override
	public String getLocalizedName()
	{
		return localizedName;
	}

	@Override
	public void setLocalizedName(String name)
	{
		localizedName = name;
	}

	@Override
	public StandInItemMeta clone()
	{
		try {
			StandInItemMeta copy = (StandInItemMeta) super.clone();
			copy.lore = getLore();
			copy.enchants = new HashMap<>(enchants);
			copy.flags = EnumSet.copyOf(flags);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
