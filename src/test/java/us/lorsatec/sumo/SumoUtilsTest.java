/*
 * Checks player removal and message lookup in SumoUtils. clear resets the shared static lists
 * before each test. The message test loads its own YAML into SumoUtils.cfg rather than calling
 * saveMessageConfig, which needs the plug-in instance.
 */
package us.lorsatec.sumo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SumoUtilsTest {
    private final Player alice = new Player("alice", new Location(null, 0, 64, 0));
    private final Player bob = new Player("bob", new Location(null, 0, 64, 0));
    private final Player carol = new Player("carol", new Location(null, 0, 64, 0));

    @BeforeEach
    void clear() {
        SumoUtils.ply.clear();
        SumoStartEvent.players.clear();
    }

    @Test
    void removePlayerTakesTheFallenFighterOutOfTheEventAndTheFight() {
        SumoUtils.addPlayer(alice);
        SumoUtils.addPlayer(bob);
        SumoUtils.addPlayer(carol);
        // Alice and bob form the fighting pair while carol only waits, so removing alice must
        // shrink both lists and leave bob as the only fighter.
        SumoStartEvent.players.addAll(Arrays.asList(alice, bob));

        SumoUtils.removePlayer(alice);

        assertFalse(SumoUtils.ply.contains(alice));
        assertEquals(2, SumoUtils.getPlayers());
        assertEquals(Arrays.asList(bob), SumoStartEvent.players);
    }

    @Test
    void sendMessageFillsEachPlaceholderOfTheStoredTextOrSendsTheKey(@TempDir Path folder) throws Exception {
        File file = folder.resolve("messages.yml").toFile();
        // The nested YAML makes join.other a dotted path into the join section.
        Files.write(file.toPath(), "join:\n  other: '%player% joined, %count% players'\n".getBytes(StandardCharsets.UTF_8));
        SumoUtils.cfg = YamlConfiguration.loadConfiguration(file);

        // The pairs turn %player% into alice and %count% into 2, giving "alice joined, 2 players".
        SumoUtils.sendMessage(bob, "join.other", "%player%", "alice", "%count%", "2");
        // no.text is not in the file, so the key itself is what bob receives.
        SumoUtils.sendMessage(bob, "no.text");

        assertEquals(Arrays.asList("alice joined, 2 players", "no.text"), bob.getMessages());
    }
}
