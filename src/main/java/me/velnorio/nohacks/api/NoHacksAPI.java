/*
 * Static switches that set the allowCheat flag on the WarnPlayer that the plugin instance stores
 * for a player.
 */
package me.velnorio.nohacks.api;

import me.velnorio.nohacks.NoHacks;

import org.bukkit.entity.Player;

public class NoHacksAPI {

    public static void allowCheat(Player player){
        NoHacks.getInstance().getWarnPlayer(player).allowCheat=true;
    }

    public static void prohibCheat(Player player){
        NoHacks.getInstance().getWarnPlayer(player).allowCheat=false;
    }
}
