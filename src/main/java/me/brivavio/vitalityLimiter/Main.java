/*
 * Loads per-material item limits from the plugin config into a shared map, registers the listener
 * that enforces them, and prints colored status lines on enable and disable.
 */
package me.brivavio.vitalityLimiter;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Maps each material to its maximum count; zero forbids the material entirely.
     */
    Map<Material, Integer> limitedItems = new HashMap<>();

    public void onEnable() {
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(new Events(this), this);

        // Each key under limitedItems is a material name looked up through Material.getMaterial,
        // with its integer value as the limit.
        for (String key : getConfig().getConfigurationSection("limitedItems").getKeys(false)) {
            Material material = Material.getMaterial(key);
            int limit = getConfig().getInt("limitedItems." + key);
            limitedItems.put(material, limit);
        }

        // when enabled print plugin enabled message in green
        System.out.println("[VitalityLimiter]\u001B[0;32m Plugin enabled!\u001B[0m");

        
    }

    public void onDisable() {
        // when disabled print plugin disabled message in red
        System.out.println("[VitalityLimiter]\u001B[0;31m Plugin disabled!\u001B[0m");
    }

}
