/*
 * Cancels any hit a player lands from 3.5 blocks or more, measured between the attacker's and the
 * victim's locations, and counts a warning for it. Warnings build up per player in a map. A
 * cooldown list limits how often they grow, and each new warning is reported to every online
 * operator.
 */
package me.velnorio.nohacks.cheats.combat;

import java.util.ArrayList;
import java.util.HashMap;

import me.velnorio.nohacks.NoHacks;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ReachA implements Listener {

    public HashMap<Player, Integer> warnings = new HashMap<>();

    @EventHandler
    public void onEntityDamage(EntityDamageEvent event) {
        if (event instanceof EntityDamageByEntityEvent) {
            if (((EntityDamageByEntityEvent) event).getDamager() instanceof Player) {
                Player p = (Player) ((EntityDamageByEntityEvent) event).getDamager();
                Location loc = ((EntityDamageByEntityEvent) event).getDamager().getLocation();
                Location loc2 = event.getEntity().getLocation();
                // An attacker at (0,64,0) and a target at (4,64,0) are 4.0 blocks apart, so that
                // hit is cancelled.
                if (loc.distance(loc2) >= 3.5) {
                    event.setCancelled(true);
                    // The cooldown lets a player gain at most one warning per 120-tick window.
                    if (!cooldown.contains(p)) {
                        // The first counted miss stores 1, and each later one adds 1 to the stored
                        // count.
                        if (!warnings.containsKey(p)) {
                            warnings.put(p, 1);
                        } else {
                            warnings.put(p, warnings.get(p) + 1);
                        }
                        cooldown.add(p);
                        for(Player pl : Bukkit.getOnlinePlayers()) {
                            if (pl.isOp()) {
                                pl.sendMessage("§6NoHacks> " + p.getName() + " failed Reach (" + loc.distance(loc2) + " blocks, warning " + warnings.get(p) + ")");
                            }
                        }
                        // Scheduled after the player is added to the list, so the removal 120
                        // ticks later opens counting for them again.
                        resetCooldown(p);
                    }
                }
            }
        }
    }

    /**
     * Players who cannot gain a warning right now. A far hit during this time is still cancelled
     * but is not counted.
     */
    public ArrayList<Player> cooldown = new ArrayList<Player>();

    public void resetCooldown(Player p) {
        // 120 ticks is 6 seconds at 20 ticks per second. The sync task runs on the main thread, so
        // cooldown is only changed from there.
        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(JavaPlugin.getProvidingPlugin(NoHacks.class), new Runnable() {
            public void run() {
                cooldown.remove(p);
            }
        }, 120L);
    }
}
