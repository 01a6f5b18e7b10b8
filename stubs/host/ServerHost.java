// Stand-in for the server: loads the plug-in that plugin.yml names, as a server would, and lets a person drive it from standard input.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ServerHost {
    private static final Server server = Bukkit.getServer();
    private static final World world = new World("world");
    private static final Map<String, Player> players = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Map<?, ?> description = new Yaml().load(ServerHost.class.getResourceAsStream("/plugin.yml"));
        String name = String.valueOf(description.get("name"));
        Map<String, PluginCommand> commands = new HashMap<>();
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        if (declared != null) {
            for (Object command : declared.keySet()) {
                // Each declared command gets a bare PluginCommand here, while a server would also
                // read its aliases, usage and permission from plugin.yml.
                commands.put(command.toString(), new PluginCommand());
            }
        }
        server.addWorld(world);
        JavaPlugin plugin;
        try {
            plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main"))).getDeclaredConstructor().newInstance();
            // The data folder sits under target/server/plugins here, not in the server's own
            // plugins folder.
            plugin.init(new File("target/server/plugins", name), commands);
            plugin.onEnable();
        } catch (Throwable e) {
            System.out.println("could not load " + name + ": " + e);
            e.printStackTrace(System.out);
            System.exit(1);
            return;
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+");
            if (words.length < 2) {
                continue;
            }
            if (words[0].equals("tick")) {
                server.tick(Integer.parseInt(words[1]));
            } else if (words[0].equals("water") && words.length == 4) {
                world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]))
                        .setType(Material.STATIONARY_WATER);
            } else if (words[0].equals("op")) {
                player(words[1]).setOp(true);
            } else {
                act(player(words[0]), words, commands);
            }
        }
        plugin.onDisable();
    }

    private static Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            player = new Player(name, new Location(world, 0, 64, 0));
            players.put(name, player);
            server.addPlayer(player);
            server.getPluginManager().callEvent(new PlayerJoinEvent(player));
        }
        return player;
    }

    private static void act(Player player, String[] words, Map<String, PluginCommand> commands) {
        String action = words[1];
        if (action.startsWith("/")) {
            PluginCommand command = commands.get(action.substring(1));
            // A command with no executor set is refused here, while in Bukkit a PluginCommand
            // falls back to its plug-in's own onCommand.
            if (command == null || command.getExecutor() == null) {
                player.sendMessage("Unknown command.");
                return;
            }
            // The boolean result is dropped, so a false return never brings the usage message that
            // Bukkit sends.
            command.getExecutor().onCommand(player, command, action.substring(1), Arrays.copyOfRange(words, 2, words.length));
        } else if (action.equals("move") && words.length == 5) {
            Location from = player.getLocation();
            Location to = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
            PlayerMoveEvent event = new PlayerMoveEvent(player, from, to);
            server.getPluginManager().callEvent(event);
            // a teleport during the event wins over the move, as on a server
            if (!event.isCancelled() && player.getLocation() == from) {
                player.setLocation(to);
            }
        } else if (action.equals("click") && words.length == 3) {
            server.getPluginManager().callEvent(new InventoryClickEvent(player.getOpenInventory().getTopInventory(), player, Integer.parseInt(words[2])));
        } else if (action.equals("quit")) {
            server.getPluginManager().callEvent(new PlayerQuitEvent(player));
            server.removePlayer(player);
            players.remove(player.getName());
        } else {
            Event event = event(player, action);
            if (event == null) {
                System.out.println("unknown action: " + String.join(" ", words));
                return;
            }
            server.getPluginManager().callEvent(event);
            System.out.println(action + " by " + player.getName() + (event.isCancelled() ? ": cancelled" : ": not cancelled"));
        }
    }

    private static Event event(Player player, String action) {
        switch (action) {
            case "hit":
                // Damage is fixed at 1.0 and no damage cause is given, unlike a server, which
                // fires this event with the real amount.
                return new EntityDamageEvent(player, 1.0);
            case "break":
                return new BlockBreakEvent(player);
            case "place":
                return new BlockPlaceEvent(player);
            case "pickup":
                return new PlayerPickupItemEvent(player);
            case "hunger":
                return new FoodLevelChangeEvent(player);
            default:
                return null;
        }
    }
}
