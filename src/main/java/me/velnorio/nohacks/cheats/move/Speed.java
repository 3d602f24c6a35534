/*
 * Flags a grounded walker who covers more than 9 blocks in one second. A move event that passes
 * the early filters saves the player's location and teleport count. A task 20 ticks later compares
 * these with the new position and checks the filters again. If no speed effect explains the
 * distance, it records a SPEEDHACK punishment and kicks the player. The teleport handler keeps the
 * shared counter that lets the task skip moves broken by a teleport.
 */
package me.velnorio.nohacks.cheats.move;

import me.velnorio.nohacks.NoHacks;
import me.velnorio.nohacks.cheats.CheatType;
import me.velnorio.nohacks.players.WarnPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.potion.PotionEffectType;

public class Speed implements Listener {
    @EventHandler
    public void move(PlayerMoveEvent e){
        Player p=e.getPlayer();
        // Players who may fly, are pushed horizontally, stand over air or ride a vehicle are not
        // measured.
        if(p.getAllowFlight()) return;
        if(p.getVelocity().getZ()!=0) return;
        if(p.getVelocity().getX()!=0) return;
        if(p.getLocation().add(0,-1,0).getBlock().getType()== Material.AIR) return;
        if(p.getVehicle()!=null) return;
        WarnPlayer wp = NoHacks.getInstance().getWarnPlayer(p);
        if(!wp.hasBypass() && p.getWalkSpeed()<=0.3) {
            if(p.isDead()) return;
            Location from=p.getLocation();
            // Saved before the delay so the task can tell whether a teleport happened in between.
            int teleports=wp.teleports;
            // compare the position again one second (20 ticks) later
            Bukkit.getScheduler().runTaskLater(NoHacks.getInstance(), new Runnable() {
                @Override
                public void run() {
                    Location to=p.getLocation();
                    // A teleport or a portal since the move is not walking, and worlds can't be measured apart.
                    if(wp.teleports!=teleports || from.getWorld()!=to.getWorld()) return;
                    double distance = from.distance(to);
                    if(!p.isOnline()) return;
                    if(p.getVelocity().getZ()!=0) return;
                    if(p.getVelocity().getX()!=0) return;
                    if(p.getLocation().add(0,-1,0).getBlock().getType()== Material.AIR) return;
                    if(p.getVehicle()!=null) return;
                    if(wp.hasBypass()) return;
                    // A player at (0,64,0) and then at (10,64,0) one second later has moved 10
                    // blocks, which is over the 9-block limit.
                    if (!p.hasPotionEffect(PotionEffectType.SPEED) && distance > 9 && p.getFallDistance()==0 && !p.isFlying()){
                        if(p.isDead()) return;
                        wp.punish(CheatType.SPEEDHACK);
                        p.kickPlayer("NoHacks> Speed hacking");
                    }
                }
            },20);
        }
    }

    @EventHandler
    public void teleport(PlayerTeleportEvent e){
        NoHacks.getInstance().getWarnPlayer(e.getPlayer()).teleports++;
    }
}
