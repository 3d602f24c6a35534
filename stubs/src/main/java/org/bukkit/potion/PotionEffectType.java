package org.bukkit.potion;

/**
 * Stand-in for Bukkit's PotionEffectType: the effect the plugin names.
 */
public enum PotionEffectType {
    SPEED
}
