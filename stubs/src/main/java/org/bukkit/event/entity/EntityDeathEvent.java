package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

/** Stand-in for the Bukkit API: the death of a living entity of a type. */
public record EntityDeathEvent(LivingEntity getEntity, EntityType getEntityType) {
}
