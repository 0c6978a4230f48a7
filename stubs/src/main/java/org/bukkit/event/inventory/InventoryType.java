// Stand-in.
package org.bukkit.event.inventory;

public class InventoryType {
    public enum SlotType { CONTAINER, RESULT }
}
