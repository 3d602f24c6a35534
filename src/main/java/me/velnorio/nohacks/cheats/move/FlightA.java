/*
 * Punishes a move that rises or stays level when both blocks under the destination block are air.
 * Players allowed to fly, riding a vehicle, offline or holding bypass are skipped.
 */
package me.velnorio.nohacks.cheats.move;

import me.velnorio.nohacks.NoHacks;
import me.velnorio.nohacks.cheats.CheatType;
import me.velnorio.nohacks.players.WarnPlayer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class FlightA implements Listener {
    @EventHandler
    public void move(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        if (!p.isOnline() || p.getAllowFlight() || p.getVehicle() != null) return;
        if (e.getTo().getY() < e.getFrom().getY()) return;
        // A block's location is a new one, so the event's locations stay unchanged.
        Location below = e.getTo().getBlock().getLocation();
        if (below.add(0, -1, 0).getBlock().getType() != Material.AIR) return;
        // add already moved below down one, so this call reads two blocks down. For a destination
        // at y 66, the checks read y 65 and then y 64.
        if (below.add(0, -1, 0).getBlock().getType() != Material.AIR) return;
        WarnPlayer wp = NoHacks.getInstance().getWarnPlayer(p);
        if (!wp.hasBypass()) {
            wp.punish(CheatType.FLIGHT);
        }
    }
}
