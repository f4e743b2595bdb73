/*
 * Plugin entry point. On enable it builds the log prefix from the plugin description, writes
 * default config values to disk, creates one shared CooldownManager, registers eight listeners and
 * starts bStats metrics. The listeners fetch this instance through JavaPlugin.getPlugin and call
 * getCooldownManager on every event, so the manager is created before any listener is registered.
 */
package io.github.SolreVel.ActionNotifier;

import io.github.SolreVel.ActionNotifier.Events.BlockBreakEvents;
import io.github.SolreVel.ActionNotifier.Events.BlockIgniteEvents;
import io.github.SolreVel.ActionNotifier.Events.BlockPlaceEvents;
import io.github.SolreVel.ActionNotifier.Events.EnchantItemEvents;
import io.github.SolreVel.ActionNotifier.Events.EntityDeathEvents;
import io.github.SolreVel.ActionNotifier.Events.PlayerInteractEvents;
import io.github.SolreVel.ActionNotifier.Events.PlayerItemBreakEvents;
import io.github.SolreVel.ActionNotifier.Events.SignChangeEvents;
import io.github.SolreVel.ActionNotifier.Metrics.Metrics;
import io.github.SolreVel.ActionNotifier.Utils.CooldownManager;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class ActionNotifier extends JavaPlugin {

    /**
     * Assigned at the start of onEnable; until then logInfo would put "null" in front of messages.
     */
    private String PREFIX;

    private CooldownManager cooldownManager;

    @Override
    public void onEnable() {

        // Initialize plugin and logger
        PREFIX = "[" + getDescription().getName() + "]";
        // Runs only after PREFIX is set, because logInfo puts the prefix in front of every
        // message.
        logInfo("Action Notifier version %s has been enabled.", getDescription().getVersion());
        logInfo("Developed by: %s", String.join(", ", getDescription().getAuthors()));
        // copyDefaults(true) followed by saveConfig writes the bundled default keys into the
        // config file while keeping values already set.
        getConfig().options().copyDefaults(true);
        saveConfig();

        // Initialize cooldown manager
        cooldownManager = new CooldownManager();

        // Register events
        registerEvents(new BlockBreakEvents(getConfig()), new BlockPlaceEvents(), new BlockIgniteEvents(getConfig()),
                new SignChangeEvents(getConfig()), new EnchantItemEvents(getConfig()), new EntityDeathEvents(getConfig()),
                new PlayerInteractEvents(getConfig()), new PlayerItemBreakEvents(getConfig()));

        //Registering bStats metrics
        int pluginId = 20057;
        // The Metrics object handles its own reporting once built, so no reference is kept.
        new Metrics(this, pluginId);
    }

    //Returning cooldown manager instance
    public CooldownManager getCooldownManager() {
        return cooldownManager;
    }

    @Override
    public void onDisable() {
        logInfo("Action Notifier Disabled.");
    }

    /**
     * Every listener is bound to this plugin, so the server unregisters them all when it is
     * disabled.
     */
    private void registerEvents(Listener... events) {
        for (Listener event : events) {
            getServer().getPluginManager().registerEvents(event, this);
        }
    }

    private void logInfo(String message, Object... args) {
        // The prefix is joined into the format pattern before String.format fills in the
        // arguments.
        getLogger().info(String.format(PREFIX + " " + message, args));
    }
}
