package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;

/**
 * Stand-in for Bukkit's JavaPlugin: the server creates the main class its plugin.yml names.
 */
public abstract class JavaPlugin {
    public void onLoad() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    /** The loaded plugin whose class loader loaded the class. */
    public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
        for (JavaPlugin plugin : Bukkit.getServer().plugins) {
            if (plugin.getClass().getClassLoader() == clazz.getClassLoader()) {
                return plugin;
            }
        }
        throw new IllegalArgumentException(clazz + " is not from a loaded plugin");
    }
}
