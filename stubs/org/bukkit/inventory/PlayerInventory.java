// Stand-in for the Bukkit API: a player's own inventory, with its armour slots.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    private ItemStack[] armorContents = new ItemStack[4];

    public PlayerInventory() {
        super(36);
    }

    public void setArmorContents(ItemStack[] items) {
        armorContents = items == null ? new ItemStack[4] : items.clone();
    }
}
