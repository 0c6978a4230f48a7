// Stand-in.
package org.bukkit.enchantments;

public enum Enchantment {
    PROTECTION_ENVIRONMENTAL, DAMAGE_ALL, DURABILITY
}
