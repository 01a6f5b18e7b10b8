// Stand-in for the Bukkit API: the owner of an inventory.
package org.bukkit.inventory;

/**
 * Declares no getInventory(), unlike Bukkit's interface.
 */
public interface InventoryHolder {
}
