package io.github.SolreVel.ActionNotifier.Events;

import io.github.SolreVel.ActionNotifier.ActionNotifier;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Has no config field and no toggle: every placement notifies unless the player is on cooldown.
 */
public class BlockPlaceEvents implements Listener {

    @EventHandler
    public void onPlayerBlockPlace(BlockPlaceEvent event) {

        // Get the location of the block that was placed
        Location blockLocation = event.getBlock().getLocation();
        // Read before the cooldown check, so this work runs even for players who get no message.
        String blockWorld = blockLocation.getWorld().getName();
        String blockType = event.getBlock().getType().toString();

        // Get the player who placed the block
        Player player = event.getPlayer();

        // Looked up per event, so this listener needs onEnable to have set the cooldown manager
        // first.
        ActionNotifier plugin = JavaPlugin.getPlugin(ActionNotifier.class);

        // Check if player is on cooldown
        if (plugin.getCooldownManager().isOnCooldown(player)) {
            return;
        }

        // Send the message to the player
        player.sendMessage(String.format("You just placed %s in world %s at [x: %d, y: %d, z: %d]",
                blockType, blockWorld, blockLocation.getBlockX(), blockLocation.getBlockY(),
                blockLocation.getBlockZ()));

        // Add Player to cooldown list
        int cooldownDuration = plugin.getConfig().getInt("Notifications.CooldownSeconds");
        // Duration is read from the plugin's config, not an injected one as in the other
        // listeners.
        plugin.getCooldownManager().setCooldown(player, cooldownDuration);

    }

}
