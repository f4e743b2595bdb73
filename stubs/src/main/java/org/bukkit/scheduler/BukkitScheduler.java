package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/** Stand-in for the Bukkit API: runs a plugin's task. */
public interface BukkitScheduler {

    BukkitTask runTask(Plugin plugin, Runnable task);
}
