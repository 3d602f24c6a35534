package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in for Bukkit's Entity. The console moves it through the public location.
 */
public class Entity {
    public Location location;

    public Entity(Location location) {
        this.location = location;
    }

    /** A copy, as Bukkit's is. */
    public Location getLocation() {
        return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
    }
}
