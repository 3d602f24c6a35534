package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for Bukkit's Server: the online players, a flat world (blocks set by key "x y z"),
 * the loaded plugins, and where every line the server prints goes.
 */
public class Server {
    public final PrintStream out;
    public final Map<String, Player> players = new LinkedHashMap<>();
    public final Map<String, Material> blocks = new HashMap<>();
    public final List<JavaPlugin> plugins = new ArrayList<>();
    public final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public Server(PrintStream out) {
        this.out = out;
    }

    public void broadcastMessage(String message) {
        out.println("broadcast: " + message);
    }

    /** A copy, so a kick inside a loop over it is safe. */
    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public void quit(Player player) {
        if (players.remove(player.getName(), player)) {
            player.online = false;
            pluginManager.callEvent(new PlayerQuitEvent(player));
        }
    }
}
