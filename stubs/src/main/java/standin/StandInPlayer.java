// Stand-in for the server (not the server API): a player online, with its names, glowing and open menu.
package standin;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StandInPlayer extends StandInSender implements Player
{
	private final UUID uniqueId = UUID.randomUUID();
	private final Location location = new Location();
	private String displayName;
	private String listName;
	private boolean glowing;
	private InventoryView openView;

	public StandInPlayer(String name)
	{
		super(name);
		displayName = name;
		listName = name;
	}

	@Override
	public UUID getUniqueId()
	{
		return uniqueId;
	}

	@Override
	public Location getLocation()
	{
		return location;
	}

	/** The menu open now, or null. */
	@Override
	public InventoryView getOpenInventory()
	{
		// Null when no menu is open, unlike Bukkit, which then gives the view of the player's own
		// inventory.
		return openView;
	}

	@Override
	public InventoryView openInventory(Inventory inventory)
	{
		// Only a StandInInventory can be opened here; Bukkit takes any inventory.
		StandInInventory menu = (StandInInventory) inventory;
		openView = new InventoryView()
		{
			@Override
			public Inventory getTopInventory()
			{
				return menu;
			}

			@Override
			public HumanEntity getPlayer()
			{
				return StandInPlayer.this;
			}

			@Override
			public String getTitle()
			{
				return menu.getTitle();
			}
		};
		show("menu opens: " + menu.getTitle());
		for (int slot = 0; slot < menu.getSize(); slot++) {
			ItemStack item = menu.getItem(slot);
			if (item != null) {
				ItemMeta meta = item.getItemMeta();
				show("  " + slot + ": " + item.getType() + " \"" + meta.getDisplayName() + "\""
						+ (meta.getLore() == null ? "" : " lore " + meta.getLore())
						+ (meta.hasEnchants() ? " enchanted" : ""));
			}
		}
		return openView;
	}

	@Override
	public void closeInventory()
	{
		if (openView != null) {
			openView = null;
			show("menu closes");
		}
	}

	@Override
	public void setGlowing(boolean flag)
	{
		glowing = flag;
		show("glowing: " + flag);
	}

	@Override
	public boolean isGlowing()
	{
		return glowing;
	}

	@Override
	public String getDisplayName()
	{
		return displayName;
	}

	@Override
	public void setDisplayName(String name)
	{
		displayName = name;
		show("display name: " + name);
	}

	@Override
	public String getPlayerListName()
	{
		return listName;
	}

	@Override
	public void setPlayerListName(String name)
	{
		listName = name;
		show("list name: " + name);
	}

	@Override
	public void playSound(Location location, String sound, float volume, float pitch)
	{
		// Location, volume and pitch are ignored, and only the sound's name is shown.
		show("sound: " + sound);
	}
}
