// Stand-in for the Bukkit API: an inventory of item slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    private ItemStack[] contents;

    public Inventory(int size) {
        contents = new ItemStack[size];
    }

    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item;
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }

    /**
     * Bukkit throws IllegalArgumentException when the array is longer than the inventory, but this
     * stub silently drops the extra items and pads short arrays with null.
     */
    public void setContents(ItemStack[] items) {
        contents = Arrays.copyOf(items, contents.length);
    }

    public void clear() {
        Arrays.fill(contents, null);
    }
}
