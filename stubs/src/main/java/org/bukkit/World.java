package org.bukkit;

/**
 * Stand-in for Bukkit's World. The console makes one per name; all share the server's flat terrain.
 */
public class World {
}
