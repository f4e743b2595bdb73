package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API: the event of a player breaking a block. */
public record BlockBreakEvent(Block getBlock, Player getPlayer) {
}
