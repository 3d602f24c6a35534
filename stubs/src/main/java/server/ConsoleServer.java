/*
 * Replays a server from text commands. Ticks pass only when a tick command asks for them, and a
 * hit moves no one, unlike a real server's clock and knockback.
 */
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * Stand-in for a Minecraft server, which no registry serves: it loads each plugin through its
 * plugin.yml, then fires the events and runs the ticks that its console commands ask for.
 */
public class ConsoleServer {
    private final Server server;
    private final Map<String, World> worlds = new HashMap<>();

    /** Loads the jars in ./plugins and reads commands from standard input until stop. */
    public static void main(String[] args) throws Exception {
        List<ClassLoader> loaders = new ArrayList<>();
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            loaders.add(new URLClassLoader(new URL[] {jar.toURI().toURL()}, ConsoleServer.class.getClassLoader()));
        }
        ConsoleServer console = new ConsoleServer(loaders, new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            console.execute(line);
        }
        console.stop();
    }

    /** Creates the main class each loader's plugin.yml names, calls onLoad on all, then onEnable. */
    public ConsoleServer(List<ClassLoader> loaders, PrintStream out) throws Exception {
        server = new Server(out);
        Bukkit.setServer(server);
        for (ClassLoader loader : loaders) {
            // Reads only the main key, while Bukkit also requires name and version.
            String main = new BufferedReader(new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8))
                    .lines().filter(line -> line.startsWith("main:")).findFirst()
                    .orElseThrow(() -> new IllegalStateException("plugin.yml names no main class")).substring(5).trim();
            JavaPlugin plugin = (JavaPlugin) Class.forName(main, true, loader).getDeclaredConstructor().newInstance();
            server.plugins.add(plugin);
            plugin.onLoad();
        }
        for (JavaPlugin plugin : server.plugins) {
            plugin.onEnable();
        }
    }

    public void stop() {
        for (JavaPlugin plugin : server.plugins) {
            plugin.onDisable();
        }
    }

    /** Runs one command; a line it cannot read prints an error, and the console goes on. */
    public void execute(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
            case "":
                break;
            case "join":
                // Every join spawns at 0 64 0 with no saved position. A name already online is
                // replaced without a quit event, whereas a real server kicks the old player.
                Player joined = new Player(a[1], new Location(world("world"), 0, 64, 0));
                server.players.put(a[1], joined);
                call(new PlayerJoinEvent(joined));
                break;
            case "quit":
                server.quit(player(a[1]));
                break;
            case "op":
                player(a[1]).op = true;
                break;
            case "respawn":
                Player respawned = player(a[1]);
                respawned.dead = false;
                call(new PlayerRespawnEvent(respawned));
                break;
            case "move":
                Player mover = player(a[1]);
                PlayerMoveEvent move = new PlayerMoveEvent(mover, mover.getLocation(), location(mover.location.getWorld(), a, 2));
                if (call(move)) {
                    mover.location = move.getTo();
                }
                break;
            case "tp":
                Player teleported = player(a[1]);
                Location destination = location(a.length > 5 ? world(a[5]) : teleported.location.getWorld(), a, 2);
                // Bukkit's PlayerTeleportEvent can cancel the teleport or change its destination;
                // this one can do neither.
                call(new PlayerTeleportEvent(teleported));
                teleported.location = destination;
                break;
            case "hit":
                // The struck player takes no knockback or damage here, unlike on a real server.
                call(new EntityDamageByEntityEvent(player(a[1]), player(a[2])));
                break;
            case "place":
                // Blocks carry no world, so every world shares this one terrain, unlike on a real
                // server.
                Block block = location(null, a, 2).getBlock();
                Material type = Material.valueOf(a[5]);
                if (call(new BlockPlaceEvent(player(a[1]), block))) {
                    block.setType(type);
                }
                break;
            case "block":
                location(null, a, 1).getBlock().setType(Material.valueOf(a[4]));
                break;
            case "set":
                set(player(a[1]), a[2], a);
                break;
            case "tick":
                for (int i = Integer.parseInt(a[1]); i > 0; i--) {
                    server.getScheduler().tick();
                }
                break;
            default:
                throw new IllegalArgumentException("unknown command " + a[0]);
            }
        } catch (RuntimeException e) {
            server.out.println("error: " + e);
        }
    }

    private void set(Player p, String key, String[] a) {
        switch (key) {
        case "velocity":
            p.velocity = new Vector(Double.parseDouble(a[3]), Double.parseDouble(a[4]), Double.parseDouble(a[5]));
            break;
        case "fall":
            p.fallDistance = Float.parseFloat(a[3]);
            break;
        case "ping":
            p.ping = Integer.parseInt(a[3]);
            break;
        case "walkspeed":
            p.walkSpeed = Float.parseFloat(a[3]);
            break;
        case "allowflight":
            p.allowFlight = bool(a[3]);
            break;
        case "flying":
            p.flying = bool(a[3]);
            break;
        case "sprinting":
            p.sprinting = bool(a[3]);
            break;
        case "dead":
            p.dead = bool(a[3]);
            break;
        case "speed":
            if (bool(a[3])) {
                p.effects.add(PotionEffectType.SPEED);
            } else {
                p.effects.remove(PotionEffectType.SPEED);
            }
            break;
        case "vehicle":
            p.vehicle = bool(a[3]) ? new Entity(p.getLocation()) : null;
            break;
        default:
            throw new IllegalArgumentException("unknown key " + key);
        }
    }

    private static boolean bool(String value) {
        if (!value.matches("true|false")) {
            throw new IllegalArgumentException("not true or false: " + value);
        }
        return value.equals("true");
    }

    private Player player(String name) {
        Player player = server.players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("unknown player " + name);
        }
        return player;
    }

    private World world(String name) {
        return worlds.computeIfAbsent(name, n -> new World());
    }

    private static Location location(World world, String[] a, int i) {
        return new Location(world, Double.parseDouble(a[i]), Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]));
    }

    /** Fires the event; false, after saying so, when a handler cancelled it. */
    private boolean call(Object event) {
        server.pluginManager.callEvent(event);
        if (event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
            server.out.println("cancelled: " + event.getClass().getSimpleName());
            return false;
        }
        return true;
    }
}
