// Stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
    ItemStack itemStack;
    int pickupDelay;

    public Item(ItemStack itemStack) { this.itemStack = itemStack; }
    public ItemStack getItemStack() { return itemStack; }
    public void setItemStack(ItemStack itemStack) { this.itemStack = itemStack; }
    public int getPickupDelay() { return pickupDelay; }
    public void setPickupDelay(int pickupDelay) { this.pickupDelay = pickupDelay; }
}
