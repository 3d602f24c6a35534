/*
 * Lists the detected cheat kinds, each with a numeric id, an alert limit and a display name, and
 * routes alert counts to the matching per-cheat field of a player's WarnPlayer. getAlerts and
 * setAlerts pick the field by id. addAlerts and removeAlerts build on them by reading the count
 * and then writing it back.
 */
package me.velnorio.nohacks.cheats;

import me.velnorio.nohacks.NoHacks;

import org.bukkit.entity.Player;

public enum CheatType {
    KILLAURA(1, 28, "KillAura"),
    REACH(2, 5, "Reach"),
    MOREPACKETS(3, 1, "MorePackets"),
    ANTIKNOCKBACK(4, 4, "AntiKnockback"),
    CRITICALS(5, 12, "Criticals"),
    SPEEDHACK(6, 10, "SpeedHack"),
    FLIGHT(7, 2, "Flight"),
    SCAFFOLD(8, 5, "Scaffold");

    private String name;
    private int id;
    private int maxAlerts;

    CheatType(int id, int maxAlerts, String name) {
        this.id = id;
        this.maxAlerts = maxAlerts;
        this.name = name;
    }

    public int getId() { return id; }

    public int getMaxAlerts() { return maxAlerts; }

    public String getName() { return name; }
    /**
     * Reads the current count and writes back the sum, so REACH at 3 with amount 2 stores 5. The
     * result is not bounded, and removeAlerts can leave a count below zero.
     */
    public void addAlerts(Player player, int amount) {
        setAlerts(player, getAlerts(player) + amount);
    }
    public void removeAlerts(Player player, int amount) {
        setAlerts(player, getAlerts(player) - amount);
    }
     /**
      * Each id from 1 to 8 maps to one field, and the checks are separate ifs, so exactly one of
      * them matches for each of the eight constants.
      */
     public void setAlerts(Player player, int alerts) {
        if (id == 1)
            NoHacks.getInstance().getWarnPlayer(player).killauralevel = alerts;
        if (id == 2)
            NoHacks.getInstance().getWarnPlayer(player).reachlevel = alerts;
        if (id == 3)
            NoHacks.getInstance().getWarnPlayer(player).morepacketslevel = alerts;
        if (id == 4)
            NoHacks.getInstance().getWarnPlayer(player).antiknockbacklevel = alerts;
        if (id == 5)
            NoHacks.getInstance().getWarnPlayer(player).criticalslevel = alerts;
        if (id == 6)
            NoHacks.getInstance().getWarnPlayer(player).speedhacklevel = alerts;
        if (id == 7)
            NoHacks.getInstance().getWarnPlayer(player).flightlevel = alerts;
        if (id == 8)
            NoHacks.getInstance().getWarnPlayer(player).scaffoldlevel = alerts;
    }
    /**
     * Reads the field chosen by id in the same way setAlerts writes it. The trailing 0 is reached
     * only by an id outside 1 to 8, which no constant has.
     */
    public int getAlerts(Player player) {
        if (id == 1)
            return NoHacks.getInstance().getWarnPlayer(player).killauralevel;
        if (id == 2)
            return NoHacks.getInstance().getWarnPlayer(player).reachlevel;
        if (id == 3)
            return NoHacks.getInstance().getWarnPlayer(player).morepacketslevel;
        if (id == 4)
            return NoHacks.getInstance().getWarnPlayer(player).antiknockbacklevel;
        if (id == 5)
            return NoHacks.getInstance().getWarnPlayer(player).criticalslevel;
        if (id == 6)
            return NoHacks.getInstance().getWarnPlayer(player).speedhacklevel;
        if (id == 7)
            return NoHacks.getInstance().getWarnPlayer(player).flightlevel;
        if (id == 8) {
            return NoHacks.getInstance().getWarnPlayer(player).scaffoldlevel;
        }
        return 0;
    }
}
