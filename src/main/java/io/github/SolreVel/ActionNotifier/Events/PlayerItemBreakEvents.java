package io.github.SolreVel.ActionNotifier.Events;

import io.github.SolreVel.ActionNotifier.ActionNotifier;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Notifies a player whose tool or armor broke, at the player's own position.
 */
public class PlayerItemBreakEvents implements Listener {

    private final FileConfiguration config;

    /**
     * Keeps the live config reference, so a reload is seen on the next event.
     */
    public PlayerItemBreakEvents(FileConfiguration config) {
        this.config = config;
    }

    @EventHandler
    public void onPlayerBreakItem(PlayerItemBreakEvent event) {

        // Send message if notifications are enabled
        if (this.config.getBoolean("Notifications.ItemBreak")) {

            // Get the location of the player who broke the item
            Location breakLocation = event.getPlayer().getLocation();
            // The position is the player's, since a broken item has no location of its own.
            String breakWorld = breakLocation.getWorld().getName();

            // Get the type of item that was broken
            String itemType = event.getBrokenItem().getType().toString();

            // Get the player who broke the item
            Player player = event.getPlayer();

            // Used only to set the cooldown; no cooldown check happens before sending here.
            ActionNotifier plugin = JavaPlugin.getPlugin(ActionNotifier.class);

            // Send the message to the player
            player.sendMessage(String.format("You just broke a %s in world %s at [x: %d, y: %d, z: %d]",
                    itemType, breakWorld, breakLocation.getBlockX(), breakLocation.getBlockY(),
                    breakLocation.getBlockZ()));

            // Add Player to cooldown list
            int cooldownDuration = this.config.getInt("Notifications.CooldownSeconds");
            // This cooldown still blocks the other listeners' messages for this player.
            plugin.getCooldownManager().setCooldown(player, cooldownDuration);

        }

    }

}
