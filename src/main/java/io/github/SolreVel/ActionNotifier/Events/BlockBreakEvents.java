package io.github.SolreVel.ActionNotifier.Events;

import io.github.SolreVel.ActionNotifier.ActionNotifier;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Notifies a player of each block they break, then holds them on the shared cooldown.
 */
public class BlockBreakEvents implements Listener {

    private final FileConfiguration config;
    
    /**
     * Keeps the live config reference, so a reload is seen on the next event.
     */
    public BlockBreakEvents(FileConfiguration config) {
        this.config = config;
    }

    @EventHandler
    public void onPlayerBlockBreak(BlockBreakEvent event) {

        // Get the player who broke the block
        Player player = event.getPlayer();

        // Looked up on every event.
        ActionNotifier plugin = JavaPlugin.getPlugin(ActionNotifier.class);

        // Check if player is on cooldown
        if (plugin.getCooldownManager().isOnCooldown(player)) {
            // Cooldown is checked before the toggle, so a cooled-down player is skipped even when
            // this notice is off.
            return;
        }

        // Send message if notifications are enabled
        if (this.config.getBoolean("Notifications.BlockBreak")) {

            // Get the type of block that was broken
            String blockType = event.getBlock().getType().toString();

            // Send the message to the player
            player.sendMessage(String.format("You just broke %s at [%d, %d, %d] in world %s",
                    blockType, event.getBlock().getX(), event.getBlock().getY(), event.getBlock().getZ(),
                    event.getBlock().getWorld().getName()));

            // Add Player to cooldown list
            int cooldownDuration = this.config.getInt("Notifications.CooldownSeconds");
            // Cooldown is only started when a message was actually sent.
            plugin.getCooldownManager().setCooldown(player, cooldownDuration);

        }

    }

}
