package io.github.SolreVel.ActionNotifier.Events;

import io.github.SolreVel.ActionNotifier.ActionNotifier;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Notifies a player who killed an entity, naming the item in their main hand at death time.
 */
public class EntityDeathEvents implements Listener {

    private final FileConfiguration config;

    /**
     * Keeps the live config reference, so a reload is seen on the next event.
     */
    public EntityDeathEvents(FileConfiguration config) {
        this.config = config;
    }

    /**
     * Toggled by the EntityDamage key even though this handles deaths.
     */
    @EventHandler
    public void onPlayerKillEntity(EntityDeathEvent event) {

        // Send message if notifications are enabled
        if (this.config.getBoolean("Notifications.EntityDamage")) {

            // Check if the killer is a player
            Player player = event.getEntity().getKiller();

            // Needed here for the cooldown check and to start the cooldown.
            ActionNotifier plugin = JavaPlugin.getPlugin(ActionNotifier.class);

            // getKiller is null for deaths with no player killer, so those are skipped.
            if (player == null || plugin.getCooldownManager().isOnCooldown(player)) {
                return;
            }

            // Get the location of the entity that was killed
            Location killLocation = event.getEntity().getLocation();
            // Location is read after the skip, so non-player deaths do no further work.
            String killWorld = killLocation.getWorld().getName();
            String entityKilled = event.getEntityType().toString();

            // Get the weapon that was used to kill the entity
            String weapon = player.getInventory().getItemInMainHand().getType().toString();

            // Send the message to the player
            player.sendMessage(String.format("You just killed a %s with a %s in world %s at [x: %d, y: %d, z: %d]",
                    entityKilled, weapon, killWorld, killLocation.getBlockX(), killLocation.getBlockY(),
                    killLocation.getBlockZ()));

            // Add Player to cooldown list
            int cooldownDuration = this.config.getInt("Notifications.CooldownSeconds");
            plugin.getCooldownManager().setCooldown(player, cooldownDuration);

        }

    }

}
