/*
 * Hands each joining player to NoHacks.init when Bukkit fires the join event, so per-player setup
 * happens at join time.
 */
package me.velnorio.nohacks.players.listeners;

import me.velnorio.nohacks.NoHacks;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener 
{

	@EventHandler
	public void join(PlayerJoinEvent e)
	{
		NoHacks.getInstance().init(e.getPlayer());
	}
	
}
