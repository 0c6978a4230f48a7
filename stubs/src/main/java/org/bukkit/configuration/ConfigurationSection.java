// Stand-in.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {
    Map<String, Object> values;

    public ConfigurationSection(Map<String, Object> values) { this.values = values; }

    public ConfigurationSection getConfigurationSection(String path) {
        return new ConfigurationSection((Map<String, Object>) values.get(path));
    }

    public Set<String> getKeys(boolean deep) { return values.keySet(); }

    /**
     * A missing path throws here; Bukkit's getInt returns 0 instead.
     */
    public int getInt(String path) {
        String[] keys = path.split("\\.", 2);
        return keys.length == 1 ? (Integer) values.get(path) : getConfigurationSection(keys[0]).getInt(keys[1]);
    }
}
