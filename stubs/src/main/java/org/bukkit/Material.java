package org.bukkit;

/**
 * Stand-in for Bukkit's Material: the block types the plugin and the console name.
 */
public enum Material {
    AIR, STONE, WATER
}
