/*
 * Plugin entry point that keeps one WarnPlayer per online Player in a shared map and exposes
 * itself through a static instance, which the checks use to reach that state. onEnable sets the
 * instance first, then fills the map, then registers the event and task managers.
 */
package me.velnorio.nohacks;

import java.util.HashMap;
import java.util.Map;

import me.velnorio.nohacks.managers.EventManager;
import me.velnorio.nohacks.managers.TaskManager;
import me.velnorio.nohacks.players.WarnPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.NPC;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class NoHacks extends JavaPlugin {
    private static NoHacks instance;
    private NPC npc;
    public Map<Player,WarnPlayer> WarnPlayers =new HashMap<>();
    @Override
    public void onEnable() {
        super.onEnable();
        instance = this;

        initAll();

        new EventManager().register();
        new TaskManager().register();
    }

    public void onDisable(){
        for(Player player : Bukkit.getOnlinePlayers()){
        }
    }

    public static NoHacks getInstance(){
        return instance;
    }

    public NPC getNpc(){
        return npc;
    }

    /**
     * Adds a fresh WarnPlayer only when none is stored, so a repeat call keeps the player's
     * existing counters.
     */
    public void init(Player player){
        if(WarnPlayers.get(player)==null){
            WarnPlayers.put(player,new WarnPlayer(player));
        }
    }

    public void initAll(){
        for(Player p : Bukkit.getOnlinePlayers()){
            init(p);
        }
    }

    /**
     * Returns null for a player never passed to init.
     */
    public WarnPlayer getWarnPlayer(Player player){
        return WarnPlayers.get(player);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        getServer().broadcastMessage("§6NoHacks> Loading NoHacks v3.0 by example_dev");
        getServer().broadcastMessage("§6NoHacks> Loading checks...");
    }
}
