package org.bukkit.scheduler;

/** Stand-in for the Bukkit API: a task handed to the scheduler. */
public interface BukkitTask {
}
