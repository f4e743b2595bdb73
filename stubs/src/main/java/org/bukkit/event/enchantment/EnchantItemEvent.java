package org.bukkit.event.enchantment;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit API: a player enchanting an item on an enchanting table. */
public record EnchantItemEvent(Player getEnchanter, Block getEnchantBlock, ItemStack getItem) {
}
