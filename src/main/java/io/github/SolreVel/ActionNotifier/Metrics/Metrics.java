package io.github.SolreVel.ActionNotifier.Metrics;

import org.bukkit.plugin.Plugin;

/**
 * bStats metrics for the plugin; the bStats library does the work.
 */
public class Metrics extends org.bstats.bukkit.Metrics {

    /**
     * serviceId is the plugin's bStats id; bStats keeps its config in plugins/bStats.
     */
    public Metrics(Plugin plugin, int serviceId) {
        super(plugin, serviceId);
    }
}
