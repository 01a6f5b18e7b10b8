/*
 * Picks two distinct random fighters from the joined players in SumoUtils.ply, keeps them in
 * players, and teleports them to the two spawns.
 */
package us.lorsatec.sumo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.entity.Player;

public class SumoStartEvent {
    public static List<Player> players = new ArrayList<>();
    public static List<Player> host = new ArrayList<>();
    private static final Random random = new Random();

    public static void startgame1() {
        players.clear();
        int first = random.nextInt(SumoUtils.ply.size());
        // The second index is drawn from size minus one and then moved past first, so the two
        // differ without retrying. With 3 players and first 1, a draw of 1 becomes 2 and a draw of
        // 0 stays 0. With fewer than two players, nextInt is given zero and throws.
        int second = random.nextInt(SumoUtils.ply.size() - 1);
        if (second >= first) {
            second++;
        }
        players.add(SumoUtils.ply.get(first));
        players.add(SumoUtils.ply.get(second));
        FileUtils.teleportToFirstSpawn(players.get(0));
        FileUtils.teleportToSecondSpawn(players.get(1));
    }
}
