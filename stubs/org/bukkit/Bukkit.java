// Stand-in for the Bukkit API: static access to the one stand-in server of this process.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final Server server = new Server();

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }

    public static Player[] getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    /**
     * Owner and title are ignored here; Bukkit keeps both with the inventory.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size);
    }
}
