package me.velnorio.nohacks.utils;

import org.bukkit.entity.Player;

public class Reflection
{

	/**
	 * Reads the ping the way CraftBukkit servers expose it: getHandle() on the player, then the
	 * handle's public int field ping.
	 */
	public static int ping(Player player) throws Exception
	{
		Object handle = player.getClass().getMethod("getHandle").invoke(player);
		return handle.getClass().getField("ping").getInt(handle);
	}

}
