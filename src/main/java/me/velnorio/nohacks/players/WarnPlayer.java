/*
 * Holds per-player anti-cheat state: public counters that the checks and TaskManager read and
 * reset, an exemption based on latency, and the alert bookkeeping that notifies operators. The
 * checks call punish, which counts through CheatType; when the count reaches the threshold, punish
 * calls alerts to broadcast and then resets the count.
 */
package me.velnorio.nohacks.players;

import me.velnorio.nohacks.NoHacks;
import me.velnorio.nohacks.cheats.CheatType;
import me.velnorio.nohacks.utils.Reflection;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class WarnPlayer
{

	private Player player;
	
	public int killauralevel;
	public int reachlevel;	
	public int morepacketslevel;
	public int antiknockbacklevel;
	public boolean allowCheat;
	public boolean notifications;
	public Object npc;
	public int packets;
	public int teleports;
	public double falldistance;
	public double velocityY;
	public int criticalslevel;
	public int speedhacklevel;
	public int flightlevel;
	public int scaffoldlevel;
	
	public WarnPlayer(Player player)
	{
		this.player = player;
		this.killauralevel = 0;
		this.allowCheat = false;
		this.notifications = true;
		this.reachlevel = 0;
		this.morepacketslevel = 0;
		this.antiknockbacklevel = 0;
		this.falldistance = 0;
		this.velocityY = 0;
		this.criticalslevel = 0;
		this.speedhacklevel = 0;
		this.flightlevel = 0;
		this.scaffoldlevel = 0;
	}
	
	public Player getPlayer()
	{
		return this.player;
	}
	
	/**
	 * Any ping over 150 ms exempts the player; if the reflective ping lookup throws, the stack
	 * trace is printed and only allowCheat decides.
	 */
	public boolean hasBypass()
	{
		try
		{
			if(Reflection.ping(player) > 150)
			{
				return true;
			}		
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return allowCheat;
	}
	
	public void alerts(CheatType cheat)
	{
		// The message shows 0 when the ping lookup fails.
		int ping = 0;
		try
		{
			ping = Reflection.ping(player);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
		for(Player p : Bukkit.getOnlinePlayers())
		{
			WarnPlayer wp = NoHacks.getInstance().getWarnPlayer(p);
			// Only operators whose own notifications flag is set receive the message.
			if(p.isOp() && wp.notifications)
			{
				p.sendMessage("§6NoHacks> " + player.getName() + " failed " + cheat.getName() + " (ping " + ping + "ms)");
			}
		}
	}
	
	public void punish(CheatType cheat)
	{
		// With a maximum of 3, successive calls raise the count 0, 1, 2, 3; the third call then
		// broadcasts and resets to 0, so operators hear about every third failure.
		if(cheat.getAlerts(player) < cheat.getMaxAlerts())
		{
			cheat.addAlerts(player, 1);
		}
		
		if(cheat.getAlerts(player) >= cheat.getMaxAlerts())
		{
			alerts(cheat);
			cheat.setAlerts(player, 0);
		}

	}	
}
