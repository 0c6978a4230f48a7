// Stand-in.
package org.bukkit.event;

public abstract class Event {
    /**
     * In Bukkit, only events implementing Cancellable carry this flag.
     */
    boolean cancelled;

    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
