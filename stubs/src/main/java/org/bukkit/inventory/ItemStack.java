// Stand-in.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    Material type;
    int amount;
    Map<Enchantment, Integer> enchants = new TreeMap<>();

    public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public boolean hasItemMeta() { return !enchants.isEmpty(); }
    public ItemMeta getItemMeta() { return new ItemMeta(enchants); }
    /**
     * Accepts any level and item, where Bukkit's addEnchantment throws outside the enchantment's
     * range.
     */
    public void addEnchantment(Enchantment enchantment, int level) { enchants.put(enchantment, level); }

    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.enchants.putAll(enchants);
        return copy;
    }

    public String toString() { return amount + " " + type + (enchants.isEmpty() ? "" : " " + enchants); }
}
