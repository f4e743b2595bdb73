package org.bukkit;

/** Stand-in for the Bukkit API: the block and item types the stand-in server knows. */
public enum Material {
    AIR, STONE, DIRT, GRASS_BLOCK, OAK_LOG, NETHERRACK, TNT, OAK_SIGN, CHEST, ENCHANTING_TABLE,
    DIAMOND_SWORD, IRON_PICKAXE, FLINT_AND_STEEL, BOW, BOOK
}
