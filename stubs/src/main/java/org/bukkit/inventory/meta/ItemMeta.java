// Stand-in.
package org.bukkit.inventory.meta;

import java.util.*;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
    Map<Enchantment, Integer> enchants;

    public ItemMeta(Map<Enchantment, Integer> enchants) { this.enchants = new HashMap<>(enchants); }
    public boolean hasEnchants() { return !enchants.isEmpty(); }
    public Map<Enchantment, Integer> getEnchants() { return new HashMap<>(enchants); }
    /**
     * Void here; Bukkit returns whether one was removed.
     */
    public void removeEnchant(Enchantment enchantment) { enchants.remove(enchantment); }
}
