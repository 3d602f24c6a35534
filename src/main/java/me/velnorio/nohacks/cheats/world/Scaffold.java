/*
 * Flags a sprinting player who places a block in the column under their own feet while the space
 * below that new block is still air, which is how someone bridges forward over empty space. Unless
 * hasBypass excuses the player, it records a SCAFFOLD alert, cancels the placement and kicks the
 * player.
 */
package me.velnorio.nohacks.cheats.world;

import me.velnorio.nohacks.NoHacks;
import me.velnorio.nohacks.cheats.CheatType;
import me.velnorio.nohacks.players.WarnPlayer;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class Scaffold implements Listener
{

	@EventHandler
	public void place(BlockPlaceEvent e) throws InterruptedException
	{
		Player p = e.getPlayer();
		WarnPlayer wp = NoHacks.getInstance().getWarnPlayer(p);
		
		// Block coordinates are whole corner values and the (int) cast truncates toward zero: a
		// block at Y 63 under a player at Y 64.0 gives -1, and a block at X 10 with the player at
		// X 10.7 gives -0.7, which becomes 0.
		int offsetX = (int) (e.getBlock().getLocation().getX() - p.getLocation().getX());
		int offsetY = (int) (e.getBlock().getLocation().getY() - p.getLocation().getY());
		int offsetZ = (int) (e.getBlock().getLocation().getZ() - p.getLocation().getZ());
		
		if(p.isSprinting())
		{
			if(offsetY == -1 && (offsetX == 0 && offsetZ == 0))
			{
				if(e.getBlock().getLocation().add(0, -1, 0).getBlock().getType() == Material.AIR)
				{
					if(!wp.hasBypass())
					{
						wp.punish(CheatType.SCAFFOLD);
						e.setCancelled(true);
						p.kickPlayer("NoHacks> Scaffold");
					}
				}
				
			} 
		}
	}

}
