/*
 * Drives SumoMenu's click handler directly with hand-made click events and checks the shared
 * static state it changes. SumoMenu.inv, the state, and the player and host lists are all static,
 * so clear resets them before each test to keep tests independent. The slot numbers copy
 * SumoMenu's private constants and must stay equal to them.
 */
package us.lorsatec.sumo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SumoMenuTest {
    private static final int OPEN_SLOT = 3;
    private static final int START_SLOT = 5;

    /**
     * All clicks come from staff. The locations have no world, because no test here ever reaches
     * startgame1's teleports.
     */
    private final Player staff = new Player("staff", new Location(null, 0, 64, 0));
    private final Player alice = new Player("alice", new Location(null, 0, 64, 0));
    private final Player bob = new Player("bob", new Location(null, 0, 64, 0));

    @BeforeEach
    void clear() {
        SumoState.setState(SumoState.Off);
        SumoUtils.ply.clear();
        SumoStartEvent.players.clear();
        SumoStartEvent.host.clear();
    }

    /**
     * A fresh SumoMenu works because the menu keeps all its state in statics; the handler is
     * called directly, with no plugin manager in between.
     */
    private InventoryClickEvent click(Inventory inventory, int slot) {
        InventoryClickEvent event = new InventoryClickEvent(inventory, staff, slot);
        new SumoMenu().onClick(event);
        return event;
    }

    @Test
    void openItemOpensTheEventWithTheClickerAsHostAndEveryClickInTheMenuIsCancelled() {
        // Slot 0 holds nothing, yet the click is still cancelled and the state stays Off.
        assertTrue(click(SumoMenu.inv, 0).isCancelled());
        assertEquals(SumoState.Off, SumoState.getState());

        assertTrue(click(SumoMenu.inv, OPEN_SLOT).isCancelled());
        assertEquals(SumoState.Lobby, SumoState.getState());
        assertEquals(Arrays.asList(staff), SumoStartEvent.host);
    }

    @Test
    void clickInAnotherInventoryIsLeftAlone() {
        // A separate inventory of the same size is not the menu, so the click keeps its default
        // and the state is untouched.
        InventoryClickEvent event = click(new Inventory(9), OPEN_SLOT);

        assertFalse(event.isCancelled());
        assertEquals(SumoState.Off, SumoState.getState());
    }

    @Test
    void startItemStartsNoFightWithFewerThanTwoPlayersOrWhileTheEventIsClosed() {
        // First Lobby with one player, then Off with two; each case misses one start condition. So
        // players stays empty, and startgame1 never runs.
        SumoState.setState(SumoState.Lobby);
        SumoUtils.addPlayer(alice);
        click(SumoMenu.inv, START_SLOT);
        assertTrue(SumoStartEvent.players.isEmpty());

        SumoState.setState(SumoState.Off);
        SumoUtils.addPlayer(bob);
        click(SumoMenu.inv, START_SLOT);
        assertTrue(SumoStartEvent.players.isEmpty());
    }

    @Test
    void itemsShowWhetherTheEventIsOpenAndHowManyJoined() {
        // Before any change the state is Off, which shows as closed.
        SumoMenu.setSumoItems();
        assertEquals("Open the event (closed)", SumoMenu.inv.getItem(OPEN_SLOT).getItemMeta().getDisplayName());

        SumoState.setState(SumoState.Lobby);
        SumoUtils.addPlayer(alice);
        SumoUtils.addPlayer(bob);
        // Labels are rebuilt only by this call, so it has to come after the state and player
        // changes.
        SumoMenu.setSumoItems();

        assertEquals("Open the event (open)", SumoMenu.inv.getItem(OPEN_SLOT).getItemMeta().getDisplayName());
        assertEquals("Start the event (2 players)", SumoMenu.inv.getItem(START_SLOT).getItemMeta().getDisplayName());
    }
}
