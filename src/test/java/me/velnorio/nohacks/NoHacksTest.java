/*
 * Runs the plugin end to end on the console server. Each test gets a new console, which loads the
 * plugin named by the plugin.yml on the test classpath, then sends commands and compares what the
 * server printed into one UTF-8 buffer. Players join at 0 64 0, over stone that fills every block
 * below y 64.
 */
package me.velnorio.nohacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;

import me.velnorio.nohacks.api.NoHacksAPI;
import me.velnorio.nohacks.players.WarnPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

import server.ConsoleServer;

/**
 * Drives the stand-in server's console with the plugin loaded from its plugin.yml.
 */
public class NoHacksTest {
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private ConsoleServer console;

    @Before
    public void start() throws Exception {
        console = new ConsoleServer(Collections.singletonList(getClass().getClassLoader()), new PrintStream(output, true, "UTF-8"));
    }

    /** What the console printed for these commands. */
    private String run(String... commands) throws Exception {
        // Clearing first gives each call only its own lines, so the loading broadcast survives
        // only until the first run.
        output.reset();
        for (String command : commands) {
            console.execute(command);
        }
        return output.toString("UTF-8");
    }

    private static Player player(String name) {
        return Bukkit.getServer().players.get(name);
    }

    @Test
    public void loadsThroughPluginYml() throws Exception {
        assertTrue(output.toString("UTF-8").contains("broadcast: §6NoHacks> Loading checks..."));
    }

    @Test
    public void joinAddsAndQuitDropsTheWarnPlayer() throws Exception {
        run("join A");
        Player a = player("A");
        assertNotNull(NoHacks.getInstance().getWarnPlayer(a));
        run("quit A");
        assertFalse(NoHacks.getInstance().WarnPlayers.containsKey(a));
    }

    @Test
    public void flightKicksAStepWithFastFallVelocity() throws Exception {
        // The rise from y 64 to 65 leaves stone at y 63, so FlightA lets this move pass.
        assertTrue(run("join A", "set A velocity 0 -3 0", "move A 0 65 0").contains("A kicked: NoHacks> Fly"));
    }

    @Test
    public void flightAAlertsOpsWithNotificationsOn() throws Exception {
        run("join A", "join B", "join Staff", "op Staff", "join Muted", "op Muted");
        NoHacks.getInstance().getWarnPlayer(player("Muted")).notifications = false;
        // Both moves end over air at y 65 and 64. Only Staff, an op with notifications on, gets an
        // alert, and the exact match shows one line in all.
        String out = run("move A 0 66 0", "move A 1 66 0");
        assertEquals("to Staff: §6NoHacks> A failed Flight (ping 0ms)\n", out);
    }

    @Test
    public void jesusKicksALevelMoveOverWater() throws Exception {
        // The move stays at y 64 and ends in air, with water at y 63 below it.
        assertTrue(run("join A", "block 0 63 1 WATER", "move A 0 64 1").contains("A kicked: NoHacks> Jesus"));
    }

    @Test
    public void pingOver150Bypasses() throws Exception {
        run("join A", "block 0 63 1 WATER", "block 0 63 2 WATER");
        // Two water blocks let the second move start where the first ended. 151 ms escapes the
        // kick and 150 does not, so only pings above 150 bypass.
        assertFalse(run("set A ping 151", "move A 0 64 1").contains("kicked"));
        assertTrue(run("set A ping 150", "move A 0 64 2").contains("A kicked: NoHacks> Jesus"));
    }

    @Test
    public void apiAllowsAndProhibitsCheats() throws Exception {
        run("join A", "block 0 63 1 WATER", "block 0 63 2 WATER");
        NoHacksAPI.allowCheat(player("A"));
        assertFalse(run("move A 0 64 1").contains("kicked"));
        NoHacksAPI.prohibCheat(player("A"));
        assertTrue(run("move A 0 64 2").contains("A kicked: NoHacks> Jesus"));
    }

    @Test
    public void speedKicksOver9BlocksIn20TicksWithoutTheEffect() throws Exception {
        String out = run("join A", "join B", "set B speed true", "move A 10 64 0", "move B 10 64 0", "tick 20");
        assertTrue(out.contains("A kicked: NoHacks> Speed hacking"));
        assertFalse(out.contains("B kicked"));
        // Teleports fire no move event, so C's 99-block jump and D's jump into another world
        // neither kick nor make the 20-tick task throw.
        out = run("join C", "join D", "move C 1 64 0", "tp C 100 64 0", "move D 1 64 0", "tp D 20 64 0 nether", "tick 20");
        assertFalse(out.contains("kicked") || out.contains("error"));
    }

    @Test
    public void criticalsKicksASecondHitWithTheSameFall() throws Exception {
        assertFalse(run("join A", "join B", "set A velocity 0 -0.5 0", "set A fall 1.5", "hit A B").contains("kicked"));
        assertTrue(run("hit A B").contains("A kicked: NoHacks> Criticals"));
    }

    @Test
    public void scaffoldKicksASprintingPlaceOverAir() throws Exception {
        String out = run("join A", "set A sprinting true", "block 0 62 0 AIR", "place A 0 63 0 STONE");
        // The kick prints first because the console reports a cancellation only after every
        // handler has run; the cancelled place leaves 0 63 0 unset.
        assertEquals("A kicked: NoHacks> Scaffold\ncancelled: BlockPlaceEvent\n", out);
    }

    @Test
    public void reachCancelsFarHitsAndWarnsOncePer120Ticks() throws Exception {
        run("join A", "join B", "join Staff", "op Staff", "move B 0 64 4");
        // B stands 4.0 blocks from A at 0 64 0. Both hits are cancelled, yet only the first one
        // warns.
        assertEquals("to Staff: §6NoHacks> A failed Reach (4.0 blocks, warning 1)\ncancelled: EntityDamageByEntityEvent\n"
                + "cancelled: EntityDamageByEntityEvent\n", run("hit A B", "hit A B"));
        assertTrue(run("tick 120", "hit A B").contains("to Staff: §6NoHacks> A failed Reach (4.0 blocks, warning 2)"));
    }

    @Test
    public void velocityPunishesHitsThatLeaveThePlayerInPlace() throws Exception {
        run("join A", "join B", "join Staff", "op Staff");
        // Nothing moves B, so each hit's 5-tick check finds B where it was struck.
        assertTrue(run("hit A B", "hit A B", "hit A B", "hit A B", "tick 5").contains("to Staff: §6NoHacks> B failed AntiKnockback"));
        // The move carries B one block away before the checks run, so none of them flags.
        assertFalse(run("hit A B", "hit A B", "hit A B", "hit A B", "move B 1 64 0", "tick 5").contains("AntiKnockback"));
        // The nether teleport puts B in another world, so the check skips distance rather than
        // throwing.
        assertFalse(run("hit A B", "tp B 0 64 0 nether", "tick 5").contains("error"));
    }

    @Test
    public void morePacketsAlertsAt35MovesIn20Ticks() throws Exception {
        run("join A", "join Staff", "op Staff");
        String[] moves = new String[35];
        Arrays.fill(moves, "move A 0 64 0");
        run(Arrays.copyOf(moves, 34));
        assertFalse(run("tick 20").contains("MorePackets"));
        // The tick 20 call before this reset the count, so these 35 moves count from zero.
        run(moves);
        assertTrue(run("tick 20").contains("to Staff: §6NoHacks> A failed MorePackets"));
    }

    @Test
    public void taskManagerResetsLevelsEvery300Ticks() throws Exception {
        run("join A");
        WarnPlayer wp = NoHacks.getInstance().getWarnPlayer(player("A"));
        wp.speedhacklevel = 5;
        // The scheduler counts ticks from when the console was made, so the 300th tick is the one
        // that clears the level.
        run("tick 299");
        assertEquals(5, wp.speedhacklevel);
        run("tick 1");
        assertEquals(0, wp.speedhacklevel);
    }
}
