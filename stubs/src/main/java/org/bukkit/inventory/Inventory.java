// Stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    ItemStack[] contents;

    public Inventory(int size) { contents = new ItemStack[size]; }
    public int getSize() { return contents.length; }
    public ItemStack[] getContents() { return contents.clone(); }
    public ItemStack getItem(int slot) { return contents[slot]; }
    public void setItem(int slot, ItemStack item) { contents[slot] = item; }

    public void addItem(ItemStack... items) {
        for (ItemStack item : items) setItem(Arrays.asList(contents).indexOf(null), item);
    }
}
