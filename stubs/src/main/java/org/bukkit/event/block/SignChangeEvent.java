package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API: the event of a player changing a sign. */
public record SignChangeEvent(Block getBlock, Player getPlayer) {
}
