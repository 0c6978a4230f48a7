// Stand-in.
package org.bukkit;

public enum Material {
    AIR, GOLDEN_APPLE, ENDER_PEARL, DIAMOND_SWORD;

    public static Material getMaterial(String name) {
        for (Material material : values()) if (material.name().equals(name)) return material;
        return null;
    }
}
