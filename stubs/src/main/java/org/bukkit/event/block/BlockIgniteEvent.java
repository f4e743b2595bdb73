package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

/** Stand-in for the Bukkit API: a block set on fire, by an entity or (null) by none. */
public record BlockIgniteEvent(Block getBlock, Entity getIgnitingEntity) {
}
