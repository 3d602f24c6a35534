/*
 * Registers the player-lifecycle listeners and every cheat check with Bukkit's plugin manager,
 * using one new instance per listener class and the plugin singleton as owner. It should run once
 * at plugin start-up, because a second call would register duplicate instances and each event
 * would then be handled twice.
 */
package me.velnorio.nohacks.managers;

import me.velnorio.nohacks.NoHacks;
import me.velnorio.nohacks.cheats.combat.Criticals;
import me.velnorio.nohacks.cheats.combat.ReachA;
import me.velnorio.nohacks.cheats.combat.Velocity;
import me.velnorio.nohacks.cheats.move.Flight;
import me.velnorio.nohacks.cheats.move.FlightA;
import me.velnorio.nohacks.cheats.move.Jesus;
import me.velnorio.nohacks.cheats.move.Speed;
import me.velnorio.nohacks.cheats.world.Scaffold;
import me.velnorio.nohacks.players.listeners.PlayerJoin;
import me.velnorio.nohacks.players.listeners.PlayerMove;
import me.velnorio.nohacks.players.listeners.PlayerQuit;
import me.velnorio.nohacks.players.listeners.PlayerRespawn;

import org.bukkit.Bukkit;

public class EventManager
{

	/**
	 * PlayerJoin and PlayerQuit keep NoHacks's per-player WarnPlayer store in step with who is
	 * online, and the cheat listeners and TaskManager look players up there through getWarnPlayer.
	 */
	public void register()
	{
		// Player listeners
		Bukkit.getPluginManager().registerEvents(new PlayerJoin(), NoHacks.getInstance());
		Bukkit.getPluginManager().registerEvents(new PlayerQuit(), NoHacks.getInstance());
		Bukkit.getPluginManager().registerEvents(new PlayerMove(), NoHacks.getInstance());
	
		// Cheat and respawn listeners
		Bukkit.getPluginManager().registerEvents(new Velocity(), NoHacks.getInstance());
		Bukkit.getPluginManager().registerEvents(new Criticals(), NoHacks.getInstance());
		Bukkit.getPluginManager().registerEvents(new Speed(), NoHacks.getInstance());
		Bukkit.getPluginManager().registerEvents(new Flight(), NoHacks.getInstance());
		Bukkit.getPluginManager().registerEvents(new PlayerRespawn(), NoHacks.getInstance());
		Bukkit.getPluginManager().registerEvents(new Scaffold(), NoHacks.getInstance());
		Bukkit.getPluginManager().registerEvents(new FlightA(), NoHacks.getInstance());
		Bukkit.getPluginManager().registerEvents(new ReachA(), NoHacks.getInstance());
		Bukkit.getPluginManager().registerEvents(new Jesus(), NoHacks.getInstance());
	}

}
