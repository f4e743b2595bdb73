package io.github.SolreVel.ActionNotifier.Events;

import io.github.SolreVel.ActionNotifier.ActionNotifier;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Notifies the player who caused an ignition; fire from lava, lightning or spread is ignored.
 */
public class BlockIgniteEvents implements Listener {

    private final FileConfiguration config;

    /**
     * Keeps the live config reference, so a reload is seen on the next event.
     */
    public BlockIgniteEvents(FileConfiguration config) {
        this.config = config;
    }

    /**
     * World, type and location are read before the player check, so they are computed even for
     * non-player ignitions.
     */
    @EventHandler
    public void onPlayerBlockIgnite(BlockIgniteEvent event) {

        // Send message if notifications are enabled
        if (this.config.getBoolean("Notifications.BlockIgnite")) {

            // Get the location of the block that was ignited
            Location blockLocation = event.getBlock().getLocation();
            String blockWorld = blockLocation.getWorld().getName();
            String blockType = event.getBlock().getType().toString();

            // Get the player who ignited the block (if applicable)
            Player player = null;
            // getIgnitingEntity is null for non-entity sources; instanceof yields false for null,
            // so player stays null.
            if (event.getIgnitingEntity() instanceof Player) {
                player = (Player) event.getIgnitingEntity();
            }

            ActionNotifier plugin = JavaPlugin.getPlugin(ActionNotifier.class);

            // Skip ignitions not caused by a player, and players on cooldown
            if (player == null || plugin.getCooldownManager().isOnCooldown(player)) {
                // The toggle is checked first here, unlike the break, place, sign and interact
                // listeners.
                return;
            }

            // Send the message to the player
            player.sendMessage(String.format("You just ignited %s in world %s at [x: %d, y: %d, z: %d]",
                    blockType, blockWorld, blockLocation.getBlockX(), blockLocation.getBlockY(),
                    blockLocation.getBlockZ()));

            // Add Player to cooldown list
            int cooldownDuration = this.config.getInt("Notifications.CooldownSeconds");
            // Cooldown starts only after a message was sent to a player.
            plugin.getCooldownManager().setCooldown(player, cooldownDuration);

        }

    }

}
