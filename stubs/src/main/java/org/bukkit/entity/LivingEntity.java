package org.bukkit.entity;

import org.bukkit.Location;

/** Stand-in for the Bukkit API: a living entity, with the player who killed it, if any. */
public class LivingEntity implements Entity {

    protected Location location;
    private final Player killer;

    public LivingEntity(Location location, Player killer) {
        this.location = location;
        this.killer = killer;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    public Player getKiller() {
        return killer;
    }
}
