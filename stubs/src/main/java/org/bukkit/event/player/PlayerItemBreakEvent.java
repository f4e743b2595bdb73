package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit API: a player's item breaking from wear. */
public record PlayerItemBreakEvent(Player getPlayer, ItemStack getBrokenItem) {
}
