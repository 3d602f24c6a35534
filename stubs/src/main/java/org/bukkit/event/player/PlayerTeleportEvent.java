package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's PlayerTeleportEvent. It extends PlayerEvent alone, as Bukkit hands a
 * teleport to no PlayerMoveEvent handler.
 */
public class PlayerTeleportEvent extends PlayerEvent {
    public PlayerTeleportEvent(Player player) {
        super(player);
    }
}
