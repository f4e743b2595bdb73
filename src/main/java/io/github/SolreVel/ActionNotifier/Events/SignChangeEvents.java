package io.github.SolreVel.ActionNotifier.Events;

import io.github.SolreVel.ActionNotifier.ActionNotifier;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Notifies a player who edits a sign and starts their cooldown on every edit.
 */
public class SignChangeEvents implements Listener {

    private final FileConfiguration config;

    /**
     * Keeps the live config reference, so a reload is seen on the next event.
     */
    public SignChangeEvents(FileConfiguration config) {
        this.config = config;
    }

    @EventHandler
    public void onSignChange(SignChangeEvent event) {

        // Get the player who changed the sign
        Player player = event.getPlayer();

        // Looked up before the toggle, so it is fetched even when sign notices are off.
        ActionNotifier plugin = JavaPlugin.getPlugin(ActionNotifier.class);

        // Check if player is on cooldown
        if (plugin.getCooldownManager().isOnCooldown(player)) {
            // A player on cooldown neither gets a message nor has the cooldown renewed.
            return;
        }

        // Send message if notifications are enabled
        if (this.config.getBoolean("Notifications.SignChange")) {

            // Get the location of the sign
            Location signLocation = event.getBlock().getLocation();
            // getBlock is the sign being edited, so its type names the sign variant.
            String signWorld = signLocation.getWorld().getName();
            String blockType = event.getBlock().getType().toString();

            // Send the message to the player
            player.sendMessage(String.format("You just changed a %s in world %s at [x: %d, y: %d, z: %d]",
                    blockType, signWorld, signLocation.getBlockX(), signLocation.getBlockY(),
                    signLocation.getBlockZ()));

        }

        // Add Player to cooldown list
        int cooldownDuration = this.config.getInt("Notifications.CooldownSeconds");
        // Outside the toggle block, so a sign edit starts a cooldown even when sign notices are
        // off.
        plugin.getCooldownManager().setCooldown(player, cooldownDuration);

    }

}
