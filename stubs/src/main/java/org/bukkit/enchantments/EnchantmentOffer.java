// Stand-in.
package org.bukkit.enchantments;

public class EnchantmentOffer {
    Enchantment enchantment;
    int enchantmentLevel;

    /**
     * Unlike Bukkit's, this offer carries no XP cost.
     */
    public EnchantmentOffer(Enchantment enchantment, int level) { this.enchantment = enchantment; enchantmentLevel = level; }

    public Enchantment getEnchantment() { return enchantment; }
    public int getEnchantmentLevel() { return enchantmentLevel; }
    public void setEnchantmentLevel(int enchantmentLevel) { this.enchantmentLevel = enchantmentLevel; }
    public String toString() { return enchantment + ":" + enchantmentLevel; }
}
