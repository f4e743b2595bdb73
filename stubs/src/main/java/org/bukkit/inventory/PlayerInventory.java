package org.bukkit.inventory;

import org.bukkit.Material;

/** Stand-in for the Bukkit API: a player's inventory, of which only the main hand is kept. */
public class PlayerInventory {

    private ItemStack itemInMainHand = new ItemStack(Material.AIR);

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        this.itemInMainHand = item;
    }
}
