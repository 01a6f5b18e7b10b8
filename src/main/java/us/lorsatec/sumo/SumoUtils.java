/*
 * Keeps the joined players in a shared static list and sends text looked up in messages.yml.
 * saveMessageConfig must run before sendMessage, because only it sets cfg.
 */
package us.lorsatec.sumo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SumoUtils {
    public static List<Player> ply = new ArrayList<>();
    public static FileConfiguration cfg;

    public static void addPlayer(Player player) {
        ply.add(player);
    }

    public static void removePlayer(Player player) {
        ply.remove(player);
        // The player is also taken out of the current fighting pair, so someone who leaves
        // mid-fight stops being a fighter.
        SumoStartEvent.players.remove(player);
    }

    public static int getPlayers() {
        return ply.size();
    }

    public static void sendMessage(Player player, String key, String... replacements) {
        String message = cfg.getString(key);
        if (message == null) {
            message = key;
        }
        // Replacements come as pairs of placeholder then value, applied in order; an unpaired last
        // entry is ignored. If the key is not found, the key itself is sent as the text.
        for (int i = 0; i + 1 < replacements.length; i += 2) {
            message = message.replace(replacements[i], replacements[i + 1]);
        }
        player.sendMessage(message);
    }

    public static void saveMessageConfig() {
        File file = new File(Sumo.getInstance().getDataFolder().getPath(), "messages.yml");
        // Loading a missing file gives an empty configuration. Saving it straight back therefore
        // creates messages.yml when it is absent and keeps its contents when present.
        cfg = YamlConfiguration.loadConfiguration(file);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
