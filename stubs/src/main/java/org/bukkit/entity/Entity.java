package org.bukkit.entity;

import org.bukkit.Location;

/** Stand-in for the Bukkit API: anything with a location in a world. */
public interface Entity {

    Location getLocation();
}
