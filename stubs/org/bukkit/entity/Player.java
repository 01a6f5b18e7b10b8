// Stand-in for the Bukkit API: a player, keeping the state that the server and the plug-in give it; what it receives and every teleport are printed.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class Player implements HumanEntity, CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();
    private Location location;
    private InventoryView openInventory = new InventoryView(inventory);
    private double health = 20.0;
    private int foodLevel = 20;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean flying;
    private boolean op;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * This always succeeds and fires no event, whereas Bukkit fires PlayerTeleportEvent and
     * returns false when that event is cancelled.
     */
    public boolean teleport(Location location) {
        this.location = location;
        String world = location.getWorld() == null ? null : location.getWorld().getName();
        System.out.println("[" + name + "] -> " + world + " " + location.getX() + " " + location.getY() + " " + location.getZ());
        return true;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory);
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public void setHealth(double health) {
        this.health = health;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public void setFlying(boolean flying) {
        this.flying = flying;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /**
     * Every permission is granted exactly when op is set. Bukkit instead checks the node's
     * attachments and defaults, so an op can lack a node whose default is false.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }
}
