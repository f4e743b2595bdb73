package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Stand-in for the Bukkit API: the running server, reached statically. */
public final class Bukkit {

    private static Server server;

    /** Runs a task at once, on the thread that hands it in. */
    private static final BukkitScheduler SCHEDULER = (plugin, task) -> {
        task.run();
        return new BukkitTask() {
        };
    };

    private Bukkit() {
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Server getServer() {
        return server;
    }

    /**
     * Always false here; Bukkit reports the server's online-mode setting.
     */
    public static boolean getOnlineMode() {
        return false;
    }

    public static String getVersion() {
        return "stand-in";
    }

    public static String getName() {
        return "Bukkit stand-in";
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static BukkitScheduler getScheduler() {
        return SCHEDULER;
    }
}
