package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for the Bukkit API: a player, made in world "world" at 0 64 0; each message sent to
 * them is printed on standard output as "[name] message".
 */
public class Player extends LivingEntity {

    private final String name;
    /**
     * Random per object; Bukkit keeps a player's id across joins.
     */
    private final UUID uniqueId = UUID.randomUUID();
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name) {
        super(new Location(new World("world"), 0, 64, 0), null);
        this.name = name;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void teleport(Location location) {
        this.location = location;
    }
}
