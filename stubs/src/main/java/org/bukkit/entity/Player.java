package org.bukkit.entity;

import java.util.EnumSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * Stand-in for Bukkit's Player. The public fields hold the state the console sets; getHandle and
 * the public int ping give the shape a CraftBukkit player's ping is read through.
 */
public class Player extends Entity {
    private final String name;
    public boolean op, online = true, dead, allowFlight, flying, sprinting;
    public float fallDistance, walkSpeed = 0.2f;
    public Vector velocity = new Vector(0, 0, 0);
    public Entity vehicle;
    public final Set<PotionEffectType> effects = EnumSet.noneOf(PotionEffectType.class);
    public int ping;

    public Player(String name, Location location) {
        super(location);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isDead() {
        return dead;
    }

    public Vector getVelocity() {
        return velocity;
    }

    public float getFallDistance() {
        return fallDistance;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public boolean isFlying() {
        return flying;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public float getWalkSpeed() {
        return walkSpeed;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.contains(type);
    }

    public Player getHandle() {
        return this;
    }

    /** Prints the kick and takes the player offline, firing PlayerQuitEvent. */
    public void kickPlayer(String reason) {
        if (online) {
            Bukkit.getServer().out.println(name + " kicked: " + reason);
            Bukkit.getServer().quit(this);
        }
    }

    public void sendMessage(String message) {
        Bukkit.getServer().out.println("to " + name + ": " + message);
    }
}
