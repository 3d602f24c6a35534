/*
 * Extends PlayerEvent here, while Bukkit's BlockPlaceEvent extends BlockEvent.
 */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

/**
 * Stand-in for Bukkit's BlockPlaceEvent: the player places a block where getBlock stands.
 */
public class BlockPlaceEvent extends PlayerEvent implements Cancellable {
    private final Block block;
    private boolean cancelled;

    public BlockPlaceEvent(Player player, Block block) {
        super(player);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
