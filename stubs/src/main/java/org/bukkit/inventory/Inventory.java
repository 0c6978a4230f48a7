// Stand-in.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {
    ItemStack[] contents;

    public Inventory(int size) { contents = new ItemStack[size]; }
    public int getSize() { return contents.length; }
    public ItemStack[] getContents() { return contents.clone(); }
    public ItemStack getItem(int slot) { return contents[slot]; }
    public void setItem(int slot, ItemStack item) { contents[slot] = item; }

    /**
     * Unlike Bukkit, never merges stacks or caps their size.
     */
    public Map<Integer, ItemStack> addItem(ItemStack item) {
        int slot = Arrays.asList(contents).indexOf(null);
        if (slot < 0) return Map.of(0, item);
        setItem(slot, item);
        return Map.of();
    }
}
