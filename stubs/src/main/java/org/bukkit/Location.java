package org.bukkit;

import org.bukkit.block.Block;

/**
 * Stand-in for Bukkit's Location. A block's location has no world, as all worlds share the terrain.
 */
public class Location {
    private final World world;
    private double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /** Throws IllegalArgumentException for a location in another world, as Bukkit does. */
    public double distance(Location o) {
        if (world != o.world) {
            throw new IllegalArgumentException("Cannot measure distance between two worlds");
        }
        return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
    }

    /** Changes this location and returns it. */
    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public Block getBlock() {
        return new Block((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
