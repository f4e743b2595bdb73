package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API: the event of a player placing a block. */
public record BlockPlaceEvent(Block getBlock, Player getPlayer) {
}
