/*
 * Starts two repeating synchronous tasks on the server thread. One clears several WarnPlayer
 * violation counters every 300 ticks, and the other checks and clears each online player's packet
 * count every 20 ticks.
 */
package me.velnorio.nohacks.managers;

import me.velnorio.nohacks.NoHacks;
import me.velnorio.nohacks.cheats.CheatType;
import me.velnorio.nohacks.players.WarnPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TaskManager
{

	public void register()
	{
		alerts();
		stats();
	}
	
	private void alerts()
	{
		// Delay and period are both 300 ticks, about 15 seconds at 20 ticks per second;
		// flightlevel, scaffoldlevel and antiknockbacklevel are not cleared here.
		long ticks = 300;
		Bukkit.getScheduler().scheduleSyncRepeatingTask(NoHacks.getInstance(), new Runnable() {
			
			@Override
			public void run()
			{
				for(Player p : Bukkit.getOnlinePlayers())
				{
					WarnPlayer wp = NoHacks.getInstance().getWarnPlayer(p);
					
					wp.killauralevel = 0;
					wp.reachlevel = 0;
					wp.morepacketslevel = 0;
					wp.criticalslevel = 0;
					wp.speedhacklevel = 0;
				}			
			}
			
		}, ticks, ticks);
	}
	
	private void stats()
	{
		Bukkit.getScheduler().scheduleSyncRepeatingTask(NoHacks.getInstance(), new Runnable()
		{
			@Override
			public void run()
			{
				for(Player p : Bukkit.getOnlinePlayers())
				{
					WarnPlayer wp = NoHacks.getInstance().getWarnPlayer(p);
					
					// Packets are counted over the last 20 ticks, about one second; 35 or more
					// adds a MOREPACKETS alert, and the count restarts at zero either way.
					if(wp.packets >= 35)
					{
						wp.punish(CheatType.MOREPACKETS);
					}
					
					wp.packets = 0;
				}
			}
			
		}, 20L, 20L);
	}
}
