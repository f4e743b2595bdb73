package org.bukkit.entity;

/** Stand-in for the Bukkit API: the entity types the stand-in server knows. */
public enum EntityType {
    PLAYER, ZOMBIE, SKELETON, CREEPER, COW, PIG
}
