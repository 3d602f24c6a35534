/*
 * Kicks a player at once, without going through punish, when a level move ends in air right above
 * water. Flyers, riders and bypass holders are spared.
 */
package me.velnorio.nohacks.cheats.move;

import me.velnorio.nohacks.NoHacks;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Jesus implements Listener {
    @EventHandler
    public void move(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        if (!p.isOnline() || p.getAllowFlight() || p.getVehicle() != null) return;
        // A level move into air just above water walks on it.
        if (e.getTo().getY() != e.getFrom().getY()) return;
        if (e.getTo().getBlock().getType() != Material.AIR) return;
        // Example: a move along y 64 to 0 64 1 reads air there and water at 0 63 1.
        if (e.getTo().getBlock().getLocation().add(0, -1, 0).getBlock().getType() != Material.WATER) return;
        if (!NoHacks.getInstance().getWarnPlayer(p).hasBypass()) {
            p.kickPlayer("NoHacks> Jesus");
        }
    }
}
