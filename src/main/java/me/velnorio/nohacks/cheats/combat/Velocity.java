/*
 * Checks a struck player for anti-knockback. Each hit records where the player stood, and five
 * ticks later a scheduled task punishes through the player's WarnPlayer if the player is still at
 * exactly that spot in the same world. Cancelled hits, players who went offline and players with
 * bypass are skipped.
 */
package me.velnorio.nohacks.cheats.combat;

import me.velnorio.nohacks.NoHacks;
import me.velnorio.nohacks.cheats.CheatType;
import me.velnorio.nohacks.players.WarnPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Velocity implements Listener {
    @EventHandler
    public void damage(EntityDamageByEntityEvent e) {
        if (e.getEntity() instanceof Player) {
            Player p = (Player) e.getEntity();
            WarnPlayer wp = NoHacks.getInstance().getWarnPlayer(p);
            Location hit = p.getLocation();
            // A player who still stands exactly where the hit found him 5 ticks later took no
            // knockback.
            Bukkit.getScheduler().runTaskLater(NoHacks.getInstance(), new Runnable() {
                @Override
                public void run() {
                    // The world check comes first because Location.distance throws when the two
                    // locations are in different worlds.
                    if (!e.isCancelled() && p.isOnline() && !wp.hasBypass() && hit.getWorld() == p.getLocation().getWorld() && hit.distance(p.getLocation()) == 0) {
                        wp.punish(CheatType.ANTIKNOCKBACK);
                    }
                }
            }, 5L);
        }
    }
}
