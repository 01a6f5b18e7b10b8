/*
 * Builds a nine-slot menu with two items and handles clicks in it. Slot 3 opens the event and
 * records the clicker as host. Slot 5 starts a fight, but only while the event is open and at
 * least two players have joined. The labels are built only in setSumoItems, so it must be called
 * again after the state or the player count changes. The inventory is one shared static instance,
 * so every viewer sees the same items.
 */
package us.lorsatec.sumo;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SumoMenu implements Listener {
    public static Inventory inv = Bukkit.createInventory(null, 9, "Sumo");
    private static final int OPEN_SLOT = 3;
    private static final int START_SLOT = 5;

    public static void setSumoItems() {
        String open = SumoState.getState() == SumoState.Lobby ? "open" : "closed";
        inv.setItem(OPEN_SLOT, item(Material.WOOL, "Open the event (" + open + ")"));
        inv.setItem(START_SLOT, item(Material.STICK, "Start the event (" + SumoUtils.getPlayers() + " players)"));
    }

    private static ItemStack item(Material material, String name) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // The check compares the event's inventory with the shared menu by equals, so clicks in
        // any other inventory keep their normal behaviour. Every click inside the menu, even on an
        // empty slot, is cancelled, so its items cannot be taken out.
        if (!inv.equals(e.getInventory())) return;
        e.setCancelled(true);
        // Clicking open again sets Lobby again and appends the clicker once more, so host can hold
        // the same player twice.
        if (e.getRawSlot() == OPEN_SLOT) {
            SumoState.setState(SumoState.Lobby);
            SumoStartEvent.host.add((Player) e.getWhoClicked());
        } else if (e.getRawSlot() == START_SLOT && SumoState.getState() == SumoState.Lobby
                && SumoUtils.getPlayers() >= 2) {
            // Both conditions above must hold. Two joined players is the minimum startgame1 needs
            // to pick two different fighters.
            SumoStartEvent.startgame1();
        }
    }
}
