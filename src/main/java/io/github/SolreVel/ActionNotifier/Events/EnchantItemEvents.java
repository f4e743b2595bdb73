package io.github.SolreVel.ActionNotifier.Events;

import io.github.SolreVel.ActionNotifier.ActionNotifier;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Notifies the enchanter with the item type and the enchanting table position.
 */
public class EnchantItemEvents implements Listener {

    private final FileConfiguration config;

    /**
     * Keeps the live config reference, so a reload is seen on the next event.
     */
    public EnchantItemEvents(FileConfiguration config) {
        this.config = config;
    }

    @EventHandler
    public void onItemEnchant(EnchantItemEvent event) {

        // Send message if notifications are enabled
        if (this.config.getBoolean("Notifications.EnchantItem")) {

            // Get the location of the enchanting table
            Location enchantLocation = event.getEnchantBlock().getLocation();
            // Location comes from the enchanting block, not from the player.
            String enchantWorld = enchantLocation.getWorld().getName();
            String itemType = event.getItem().getType().toString();

            // Get the player who enchanted the item
            Player player = event.getEnchanter();

            // Looked up only when the toggle is on, so disabled notices skip this work.
            ActionNotifier plugin = JavaPlugin.getPlugin(ActionNotifier.class);

            // Check if player is on cooldown
            if (plugin.getCooldownManager().isOnCooldown(player)) {
                // A player on cooldown gets no message and their cooldown is not renewed.
                return;
            }

            // Send the message to the player
            player.sendMessage(String.format("You just enchanted a %s in world %s at [x: %d, y: %d, z: %d]",
                    itemType, enchantWorld, enchantLocation.getBlockX(), enchantLocation.getBlockY(),
                    enchantLocation.getBlockZ()));

            // Add Player to cooldown list
            int cooldownDuration = this.config.getInt("Notifications.CooldownSeconds");
            // Every enchant message starts a fresh cooldown of the configured seconds.
            plugin.getCooldownManager().setCooldown(player, cooldownDuration);

        }

    }

}
