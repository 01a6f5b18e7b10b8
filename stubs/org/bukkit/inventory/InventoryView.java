// Stand-in for the Bukkit API: what a player has open, with the inventory shown at its top.
package org.bukkit.inventory;

/**
 * Gives only the top inventory; Bukkit's view also gives the bottom inventory and the player.
 */
public class InventoryView {
    private final Inventory topInventory;

    public InventoryView(Inventory topInventory) {
        this.topInventory = topInventory;
    }

    public Inventory getTopInventory() {
        return topInventory;
    }
}
