/*
 * On each respawn it schedules a one-off task through Bukkit's scheduler to run 5 ticks later,
 * about a quarter second at 20 ticks per second; the task's run body is empty.
 */
package me.velnorio.nohacks.players.listeners;

import me.velnorio.nohacks.NoHacks;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class PlayerRespawn implements Listener
{

	@EventHandler
	public void respawn(PlayerRespawnEvent e) 
	{
		Bukkit.getScheduler().runTaskLater(NoHacks.getInstance(), new Runnable() {
			
			@Override
			public void run() 
			{

			}
			
		}, 5L);
	}
}
