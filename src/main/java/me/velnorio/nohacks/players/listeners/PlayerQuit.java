/*
 * Drops the quitting player's entry from NoHacks.WarnPlayers on leave, so a player's WarnPlayer
 * counters and flags are not carried into a later session.
 */
package me.velnorio.nohacks.players.listeners;

import me.velnorio.nohacks.NoHacks;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener 
{

	@EventHandler
	public void quit(PlayerQuitEvent e)
	{
		NoHacks.getInstance().WarnPlayers.remove(e.getPlayer());
	}

}
