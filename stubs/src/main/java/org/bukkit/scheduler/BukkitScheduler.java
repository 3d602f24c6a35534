package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Bukkit's BukkitScheduler: tasks run on the server's ticks.
 */
public class BukkitScheduler {
    private static class Task {
        final Runnable runnable;
        long due;
        final long period;

        Task(Runnable runnable, long due, long period) {
            this.runnable = runnable;
            this.due = due;
            this.period = period;
        }
    }

    private final List<Task> tasks = new ArrayList<>();
    private long tick;

    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        scheduleSyncRepeatingTask(plugin, task, delay, 0);
    }

    /** A period of 0 runs the task once. */
    public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(task, tick + delay, period));
    }

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        scheduleSyncDelayedTask(plugin, task, delay);
    }

    /** One server tick: runs the tasks that are due, in the order they were scheduled; one that throws is printed. */
    public void tick() {
        tick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.due <= tick) {
                if (task.period > 0) {
                    task.due += task.period;
                } else {
                    tasks.remove(task);
                }
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    Bukkit.getServer().out.println("error: a task threw " + e);
                }
            }
        }
    }
}
