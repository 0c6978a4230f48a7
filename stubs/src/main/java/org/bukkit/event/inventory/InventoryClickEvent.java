// Stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event {
    InventoryView view;
    int rawSlot;
    InventoryAction action;
    ClickType click;
    SlotType slotType;

    public InventoryClickEvent(InventoryView view, int rawSlot, InventoryAction action, ClickType click,
            SlotType slotType) {
        this.view = view;
        this.rawSlot = rawSlot;
        this.action = action;
        this.click = click;
        this.slotType = slotType;
    }

    public Player getWhoClicked() { return view.getPlayer(); }
    public InventoryView getView() { return view; }
    /**
     * Never null here; Bukkit gives null for clicks outside the window.
     */
    public Inventory getClickedInventory() { return view.getInventory(rawSlot); }
    public ItemStack getCurrentItem() { return view.getItem(rawSlot); }
    public void setCurrentItem(ItemStack item) { view.setItem(rawSlot, item); }
    public ItemStack getCursor() { return getWhoClicked().getItemOnCursor(); }
    public void setCursor(ItemStack cursor) { getWhoClicked().setItemOnCursor(cursor); }
    public SlotType getSlotType() { return slotType; }
    public ClickType getClick() { return click; }
    public InventoryAction getAction() { return action; }
}
