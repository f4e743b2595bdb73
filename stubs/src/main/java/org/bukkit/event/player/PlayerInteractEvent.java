package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

/**
 * Stand-in for the Bukkit API: a player's click, on a block or (null) on none, with the type of
 * the item in hand.
 */
public record PlayerInteractEvent(Player getPlayer, Action getAction, Block getClickedBlock, Material getMaterial) {
}
