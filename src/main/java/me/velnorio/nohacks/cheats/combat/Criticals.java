/*
 * Kicks a player when a hit arrives with the same nonzero vertical velocity and fall distance as
 * their previous hit, unless they have a bypass.
 */
package me.velnorio.nohacks.cheats.combat;

import me.velnorio.nohacks.NoHacks;
import me.velnorio.nohacks.players.WarnPlayer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Criticals implements Listener {
    @EventHandler
    public void damage(EntityDamageByEntityEvent e) {
        if (e.getDamager() instanceof Player) {
            Player p = (Player) e.getDamager();
            WarnPlayer wp = NoHacks.getInstance().getWarnPlayer(p);
            if (wp.velocityY == p.getVelocity().getY() && wp.falldistance == p.getFallDistance() && wp.velocityY != 0 && wp.falldistance != 0 && !wp.hasBypass()) {
                p.kickPlayer("NoHacks> Criticals");
            }
            // These values are stored after the comparison, so each hit is judged against the
            // values saved at the hit before it.
            wp.velocityY = p.getVelocity().getY();
            wp.falldistance = p.getFallDistance();
        }
    }
}
