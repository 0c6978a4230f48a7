// Stand-in.
package org.bukkit;

public enum Sound {
    ENTITY_ITEM_PICKUP
}
