/*
 * Tells a player which block they right-clicked, what material they held, and where both the block
 * and the player were. The cooldown check runs first, before the config toggle and the action
 * filter. A cooldown starts only when a message is actually sent. The config is the plugin
 * configuration that is passed in when the listener is built.
 */
package io.github.SolreVel.ActionNotifier.Events;

import io.github.SolreVel.ActionNotifier.ActionNotifier;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerInteractEvents implements Listener {

    private final FileConfiguration config;

    public PlayerInteractEvents(FileConfiguration config) {
        this.config = config;
    }

    @EventHandler
    public void onPlayerRightClickBlock(PlayerInteractEvent event) {

        // Get the player who clicked the block
        Player player = event.getPlayer();

        ActionNotifier plugin = JavaPlugin.getPlugin(ActionNotifier.class);

        // Check if player is on cooldown
        if (plugin.getCooldownManager().isOnCooldown(player)) {
            // This return happens for every interact action, so left clicks, air clicks and
            // physical triggers are ignored while a cooldown runs.
            return;
        }

        // Send message if notifications are enabled
        if (this.config.getBoolean("Notifications.PlayerInteract") && event.getAction() == Action.RIGHT_CLICK_BLOCK) {

            // Get the location of the block that was clicked
            Location clickedBlockLocation = event.getClickedBlock().getLocation();
            // Reached only for RIGHT_CLICK_BLOCK, where the event carries a clicked block.
            Location playerLocation = event.getPlayer().getLocation();

            String clickedBlockWorld = clickedBlockLocation.getWorld().getName();
            String playerWorld = playerLocation.getWorld().getName();

            String blockType = event.getClickedBlock().getType().toString();
            // getMaterial gives the type of the item in hand, or AIR when the hand is empty.
            String itemType = event.getMaterial().toString();

            // Send the message to the player
            player.sendMessage(String.format("You just clicked %s in world %s at [x: %d, y: %d, z: %d] with %s in world %s at [x: %d, y: %d, z: %d]",
                    blockType, clickedBlockWorld, clickedBlockLocation.getBlockX(), clickedBlockLocation.getBlockY(),
                    clickedBlockLocation.getBlockZ(), itemType, playerWorld, playerLocation.getBlockX(),
                    playerLocation.getBlockY(), playerLocation.getBlockZ()));

            // Add Player to cooldown list
            int cooldownDuration = this.config.getInt("Notifications.CooldownSeconds");
            // The manager is shared by all listeners, so this also silences the other
            // notifications for this player while the cooldown lasts.
            plugin.getCooldownManager().setCooldown(player, cooldownDuration);

        }

    }

}
