// Stand-in.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

/** Raw slots number the top inventory first. */
public class InventoryView {
    Inventory top;
    Player player;

    public InventoryView(Inventory top, Player player) { this.top = top; this.player = player; }

    public Player getPlayer() { return player; }
    public Inventory getBottomInventory() { return player.getInventory(); }
    /**
     * Raw slot -999 or -1 gives the top inventory here; Bukkit returns null.
     */
    public Inventory getInventory(int rawSlot) { return rawSlot < top.getSize() ? top : getBottomInventory(); }
    private int slot(int rawSlot) { return rawSlot < top.getSize() ? rawSlot : rawSlot - top.getSize(); }
    public ItemStack getItem(int rawSlot) { return getInventory(rawSlot).getItem(slot(rawSlot)); }
    public void setItem(int rawSlot, ItemStack item) { getInventory(rawSlot).setItem(slot(rawSlot), item); }
}
