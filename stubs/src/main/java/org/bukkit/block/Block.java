package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;

/**
 * Stand-in for Bukkit's Block in a flat world: below y 64 STONE, above AIR, until set.
 */
public class Block {
    private final int x, y, z;

    public Block(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return Bukkit.getServer().blocks.getOrDefault(key(), y < 64 ? Material.STONE : Material.AIR);
    }

    public void setType(Material type) {
        Bukkit.getServer().blocks.put(key(), type);
    }

    /** The key the server's world stores this block under. */
    private String key() {
        return x + " " + y + " " + z;
    }

    public Location getLocation() {
        return new Location(null, x, y, z);
    }
}
