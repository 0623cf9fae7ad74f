// Stand-in for the server API (org.bukkit, 1.16.5 signatures): a click in an open menu.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable
{
	private final InventoryView view;
	private final ClickType click;
	private final int rawSlot;
	private boolean cancelled;

	/**
	 * Bukkit's constructor also takes a slot type and an inventory action, in a different order.
	 */
	public InventoryClickEvent(InventoryView view, ClickType click, int rawSlot)
	{
		this.view = view;
		this.click = click;
		this.rawSlot = rawSlot;
	}

	public HumanEntity getWhoClicked()
	{
		return view.getPlayer();
	}

	public InventoryView getView()
	{
		return view;
	}

	public Inventory getInventory()
	{
		return view.getTopInventory();
	}

	// The item in the clicked slot of the menu; the stand-in's players carry nothing below it.
	public ItemStack getCurrentItem()
	{
		Inventory top = getInventory();
		return rawSlot >= 0 && rawSlot < top.getSize() ? top.getItem(rawSlot) : null;
	}

	public ClickType getClick()
	{
		return click;
	}

	public int getRawSlot()
	{
		return rawSlot;
	}

	@Override
	public boolean isCancelled()
	{
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel)
	{
		cancelled = cancel;
	}
}
