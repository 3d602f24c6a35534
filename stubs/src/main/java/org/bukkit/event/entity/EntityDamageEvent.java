/*
 * Unlike Bukkit's, carries no damage amount or cause.
 */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

/**
 * Stand-in for Bukkit's EntityDamageEvent.
 */
public class EntityDamageEvent implements Cancellable {
    private final Entity entity;
    private boolean cancelled;

    public EntityDamageEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
