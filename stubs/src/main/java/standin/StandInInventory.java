// Stand-in for the server (not the server API): a menu's slots, with its holder and title.
package standin;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory
{
	private final InventoryHolder holder;
	private final ItemStack[] items;
	private final String title;

	public StandInInventory(InventoryHolder holder, int size, String title)
	{
		this.holder = holder;
		this.items = new ItemStack[size];
		this.title = title;
	}

	/**
	 * Extra to the API: Bukkit's Inventory has no title, which servers expose only through
	 * InventoryView.getTitle.
	 */
	public String getTitle()
	{
		return title;
	}

	@Override
	public void setItem(int index, ItemStack item)
	{
		items[index] = item;
	}

	@Override
	public ItemStack getItem(int index)
	{
		return items[index];
	}

	@Override
	public int firstEmpty()
	{
		for (int index = 0; index < items.length; index++)
			if (items[index] == null)
				return index;
		return -1;
	}

	@Override
	public InventoryHolder getHolder()
	{
		return holder;
	}

	@Override
	public int getSize()
	{
		return items.length;
	}
}
