package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in for Bukkit's NPC type.
 */
public class NPC extends Entity {
    public NPC(Location location) {
        super(location);
    }
}
