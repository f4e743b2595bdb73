package org.bukkit.inventory;

import org.bukkit.Material;

/** Stand-in for the Bukkit API: an item of a type. */
public record ItemStack(Material getType) {
}
