// Stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.*;
import org.bukkit.event.Event;

/**
 * Not cancellable here, unlike Bukkit's event.
 */
public class EntityPickupItemEvent extends Event {
    Entity entity;
    Item item;

    public EntityPickupItemEvent(Entity entity, Item item) { this.entity = entity; this.item = item; }

    public Entity getEntity() { return entity; }
    public Item getItem() { return item; }
}
