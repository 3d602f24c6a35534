/*
 * Adds one to the mover's WarnPlayer packets count for each move event; in the test, 35 moves in
 * one 20-tick window raise a MorePackets alert.
 */
package me.velnorio.nohacks.players.listeners;

import me.velnorio.nohacks.NoHacks;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener 
{

	@EventHandler
	public void move(PlayerMoveEvent e)
	{
		// TaskManager.stats reads and resets this count every 20 ticks.
		NoHacks.getInstance().getWarnPlayer(e.getPlayer()).packets++;
	}

}
