/*
 * Kicks a player without flight permission who has zero fall distance while their vertical
 * velocity is -3 or lower and the move shifts their Y by at least one block, unless they have a
 * bypass.
 */
package me.velnorio.nohacks.cheats.move;

import me.velnorio.nohacks.NoHacks;
import me.velnorio.nohacks.players.WarnPlayer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Flight implements Listener {
    @EventHandler
    public void move(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        // deltaY becomes the absolute vertical change of this move and stays 0 when Y is unchanged.
        double deltaY = 0;
        WarnPlayer wp = NoHacks.getInstance().getWarnPlayer(p);
        if (e.getTo().getY() > e.getFrom().getY()) {
            deltaY = e.getTo().getY() - e.getFrom().getY();
        }
        if (e.getFrom().getY() > e.getTo().getY()) {
            deltaY = e.getFrom().getY() - e.getTo().getY();
        }
        // A move from Y 70.0 to 68.5 gives deltaY 1.5, which meets the one-block rule.
        if (!p.getAllowFlight() && p.getFallDistance() == 0 && p.getVelocity().getY() <= -3 && deltaY >= 1 && !wp.hasBypass()) {
            p.kickPlayer("NoHacks> Fly");
        }
    }
}
