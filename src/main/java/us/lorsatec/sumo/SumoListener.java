/*
 * Runs the rules of a sumo match on a Bukkit server. When a player in the current bout moves onto
 * or next to water, that player is removed and the rest of the match is told how many players
 * remain. The player is then sent to the main lobby with their saved inventory, and gameFinish
 * either crowns the last player or starts the next bout. While a player is in the match, other
 * handlers cancel or soften damage, block, pickup and hunger events. All message text comes from
 * static tables built once at class load, in a fixed order where each table reads the ones before
 * it.
 */
package us.lorsatec.sumo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Every table is static, so all instances of this listener share the same decoded messages. Two
 * lists drive the checks below: SumoUtils.ply holds everyone in the match, and
 * SumoStartEvent.players holds those fighting the current bout.
 */
public class SumoListener implements Listener {

    // constant table (used as array indices and magic numbers)
    private static int[] numbers;

    // string table (decoded at class load)
    private static String[] strings;

    // index table and messages, built at class load from the two tables above
    private static int[] indices;
    /**
     * Holds the four texts used for announcements: two slots for the elimination notice and two
     * for the winner notice, filled by initMessages.
     */
    private static String[] messages;

    /**
     * Base64-decodes the input into UTF-8 text, then XORs each character with the key character at
     * the same position modulo the key length. For example, with key "ab" and three decoded
     * characters, the third character uses k[2 % 2] = k[0]. The key must be non-empty, because j %
     * 0 throws ArithmeticException. Both counters start at numbers[0].
     */
    private static String xorDecode(String base64, String key) {
        String s = new String(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder();
        char[] k = key.toCharArray();
        for (int i = numbers[0], j = numbers[0]; i < s.length(); i++, j++) {
            out.append((char) (s.charAt(i) ^ k[j % k.length]));
        }
        return String.valueOf(out);
    }

    /**
     * Hashes the key with the digest named in the strings table, then cuts or zero-pads the hash
     * to indices[numbers[5]] bytes with Arrays.copyOf to form the secret key. It then runs the
     * Base64-decoded input through the named cipher. Any failure prints the stack trace and
     * returns null, so the caller stores null into messages.
     */
    private static String decryptAes(String b64, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance(strings[numbers[66]]);
            byte[] key16 = Arrays.copyOf(sha.digest(key.getBytes(StandardCharsets.UTF_8)), indices[numbers[5]]);
            SecretKeySpec sks = new SecretKeySpec(key16, strings[numbers[67]]);
            Cipher c = Cipher.getInstance(strings[numbers[68]]);
            c.init(indices[numbers[2]], sks);
            return new String(c.doFinal(Base64.getDecoder().decode(b64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same shape as decryptAes, but it uses DES, which needs an 8-byte key. The hash is cut or
     * padded to numbers[19] bytes. Arrays.copyOf adds zero bytes if that length exceeds the digest
     * length.
     */
    private static String decryptDes(String base64, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] k = Arrays.copyOf(sha.digest(key.getBytes(StandardCharsets.UTF_8)), numbers[19]);
            SecretKeySpec sks = new SecretKeySpec(k, "DES");
            Cipher c = Cipher.getInstance("DES");
            // numbers[2] is 2, which is the value of Cipher.DECRYPT_MODE, so the cipher decrypts
            // rather than encrypts.
            c.init(numbers[2], sks);
            return new String(c.doFinal(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the two methods above, it uses the whole digest as the key, so the key length equals
     * the hash length of the chosen digest. Errors are printed and the method returns null.
     */
    private static String decryptCipher(String base64, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance(strings[numbers[32]]);
            byte[] k = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec sks = new SecretKeySpec(k, strings[numbers[33]]);
            Cipher c = Cipher.getInstance(strings[numbers[34]]);
            c.init(indices[numbers[2]], sks);
            return new String(c.doFinal(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works like xorDecode, but the loop starts at indices[numbers[1]]. It also has an extra exit
     * inside the loop.
     */
    private static String xorDecodeAlt(String base64, String key) {
        String s = new String(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder();
        char[] k = key.toCharArray();
        for (int i = indices[numbers[1]], j = indices[numbers[1]]; i < s.length(); i++, j++) {
            out.append((char) (s.charAt(i) ^ k[j % k.length]));
            strings[numbers[29]].length();
            strings[numbers[30]].length();
            // The negated length is at least zero only when strings[numbers[31]] is empty; then
            // the method returns null after the first character. A non-empty entry never takes
            // this exit.
            if (-strings[numbers[31]].length() >= 0) {
                return null;
            }
        }
        return String.valueOf(out);
    }

    /**
     * Same decrypt flow as decryptCipher, with the full digest as key and mode numbers[2]
     * (decrypt). Any exception is printed and gives null.
     */
    private static String decryptAesDefault(String base64, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] k = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec sks = new SecretKeySpec(k, "");
            Cipher c = Cipher.getInstance("");
            c.init(numbers[2], sks);
            return new String(c.doFinal(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        // The order is required. Strings are indexed through numbers, indices are built from both
        // numbers and strings, and messages are indexed through indices and decoded from strings.
        // Reordering these calls would read null arrays.
        initConstants();
        initStrings();
        initIndices();
        initMessages();
    }

    /**
     * Fills 70 constants from fixed arithmetic expressions. The entries serve both as positions in
     * the strings and indices tables and as operands in initIndices.
     */
    private static void initConstants() {
        numbers = new int[70];
        numbers[0] = (0x8d ^ 0x80) & ~(0x21 ^ 0x2c);
        // numbers[1], numbers[2] and numbers[3] are 1, 2 and 3, taken from the lengths of literals
        // made of one, two and three spaces.
        numbers[1] = " ".length();
        numbers[2] = "  ".length();
        numbers[3] = "   ".length();
        numbers[4] = 0x80 ^ 0x84;
        numbers[5] = 0xb0 ^ 0xb5;
        numbers[6] = 0x34 ^ 0x32;
        numbers[7] = (0x62 ^ 9) + (82 + 65 - 128 + 108) - (0x6d ^ 2) + (1 ^ 0x42);
        numbers[8] = 115 + 95 - 196 + 155;
        numbers[9] = 0xd4 ^ 0xc5 ^ (8 ^ 0x10);
        numbers[10] = 0x6c ^ 0x76;
        numbers[11] = 0x22 ^ 6 ^ (0x72 ^ 0x51);
        numbers[12] = 0xcb ^ 0x8c;
        numbers[13] = 0x88 ^ 0xc7 ^ (0xb ^ 0x22);
        numbers[14] = 0xc1 ^ 0xad;
        numbers[15] = 7 ^ 0x43;
        numbers[16] = 0x20 ^ 0x7a ^ (0x6a ^ 0x1c);
        numbers[17] = 0x2b ^ 0x70;
        numbers[18] = 0x29 ^ 2 ^ (0x20 ^ 0x48);
        numbers[19] = 0x8e ^ 0xb2 ^ (0xbd ^ 0x89);
        numbers[20] = 0x76 ^ 0x39 ^ (0xe7 ^ 0xa2);
        numbers[21] = 0x5a ^ 0x16 ^ (0xc3 ^ 0x84);
        numbers[22] = 37 + 120 - 113 + 84 ^ 9 + 66 - 57 + 122;
        numbers[23] = 0x22 ^ 0x2f;
        numbers[24] = 1 ^ 5 ^ (0xcf ^ 0xc5);
        numbers[25] = 0x27 ^ 0x28;
        numbers[26] = 0x15 ^ 5;
        numbers[27] = 0x53 ^ 0x19 ^ (0x71 ^ 0x2a);
        numbers[28] = 0x32 ^ 0x20;
        numbers[29] = 0x15 ^ 6;
        numbers[30] = 0x85 ^ 0x91;
        numbers[31] = 43 + 22 - 35 + 153 ^ 37 + 140 - 57 + 42;
        numbers[32] = 0x2c ^ 0x3a;
        numbers[33] = 0x29 ^ 0x3e;
        numbers[34] = 0x59 ^ 0x41;
        numbers[35] = 0x2a ^ 0x33;
        numbers[36] = 66 + 65 - 80 + 94 ^ 95 + 84 - 78 + 64;
        numbers[37] = 0x3b ^ 0x54;
        numbers[38] = 77 + 101 - 46 + 3;
        numbers[39] = 0x7a ^ 0x77 ^ (0x65 ^ 0x1d);
        numbers[40] = 0xc4 ^ 0x8a ^ (0x5d ^ 0x2f);
        numbers[41] = 0x1e ^ 0x7a;
        numbers[42] = 0xbb ^ 0xc3 ^ (0x7a ^ 0x35);
        numbers[43] = 0x9e ^ 0xac;
        numbers[44] = 114 + 141 - 193 + 81;
        numbers[45] = 83 + 211 - 74 + 27 ^ 50 + 73 - 69 + 84;
        numbers[46] = 130 + 117 - 190 + 97;
        numbers[47] = 163 + 147 - 293 + 155;
        numbers[48] = 0x6c ^ 0x47;
        numbers[49] = 99 + 133 - 96 + 46;
        numbers[50] = 0xaa ^ 0x9f ^ (0xbc ^ 0x92);
        numbers[51] = 0x10 ^ 0xc;
        numbers[52] = 0xf5 ^ 0xb4;
        numbers[53] = 0x80 ^ 0xc5;
        numbers[54] = 59 + 158 - 114 + 125;
        numbers[55] = 8 + 49 - -18 + 124;
        numbers[56] = 0x98 ^ 0x9f ^ (0xc4 ^ 0x9b);
        numbers[57] = 0x1f ^ 0x6c;
        numbers[58] = 7 ^ 0x1a;
        numbers[59] = 0x2f ^ 0x78 ^ (0x7a ^ 0x33);
        numbers[60] = 0x13 ^ 0x27 ^ (0xa8 ^ 0x83);
        numbers[61] = 0x13 ^ 0x33;
        numbers[62] = 120 + 37 - -1 + 30 ^ 122 + 104 - 124 + 55;
        numbers[63] = 0x77 ^ 0x13 ^ (0x20 ^ 0x66);
        numbers[64] = 130 + 54 - 104 + 107 ^ 0 + 53 - -33 + 66;
        numbers[65] = 0xbf ^ 0x9b;
        numbers[66] = 0x98 ^ 0xbd;
        numbers[67] = 0x2e ^ 0x3b ^ (0xd ^ 0x3e);
        numbers[68] = 103 + 59 - 13 + 14 ^ 23 + 50 - -55 + 4;
        numbers[69] = 0x2a ^ 0x31 ^ (0x23 ^ 0x10);
    }

    private static void initStrings() {
        // The array is sized by numbers[69], so every numbers entry used as a subscript below must
        // be smaller than it. Positions not assigned here stay null.
        strings = new String[numbers[69]];
        strings[numbers[0]] = xorDecode("", "");
        strings[numbers[1]] = xorDecode("", "");
        strings[numbers[2]] = decryptAesDefault("", "");
        strings[numbers[3]] = decryptAesDefault("", "");
        strings[numbers[4]] = decryptDes("", "");
        strings[numbers[5]] = decryptAesDefault("", "");
        strings[numbers[6]] = decryptDes("", "");
        strings[numbers[11]] = xorDecode("", "");
        strings[numbers[19]] = decryptAesDefault("", "");
        strings[numbers[9]] = xorDecode("", "");
        strings[numbers[20]] = decryptDes("", "");
        strings[numbers[21]] = decryptAesDefault("", "");
        strings[numbers[22]] = decryptDes("", "");
        strings[numbers[23]] = decryptAesDefault("", "");
        strings[numbers[24]] = decryptAesDefault("", "");
        strings[numbers[25]] = xorDecode("", "");
        strings[numbers[26]] = xorDecode("", "");
        strings[numbers[27]] = decryptDes("", "");
        strings[numbers[28]] = decryptDes("", "");
        strings[numbers[29]] = xorDecode("", "");
        strings[numbers[30]] = decryptAesDefault("", "");
        strings[numbers[31]] = decryptDes("", "");
        strings[numbers[32]] = decryptAesDefault("", "");
        strings[numbers[33]] = decryptDes("", "");
        strings[numbers[34]] = xorDecode("", "");
        strings[numbers[35]] = xorDecode("", "");
        strings[numbers[10]] = decryptAesDefault("", "");
        strings[numbers[50]] = decryptAesDefault("", "");
        strings[numbers[51]] = xorDecode("", "");
        strings[numbers[58]] = xorDecode("", "");
        strings[numbers[59]] = decryptAesDefault("", "");
        strings[numbers[60]] = decryptDes("", "");
        strings[numbers[61]] = decryptAesDefault("", "");
        strings[numbers[62]] = decryptDes("", "");
        strings[numbers[63]] = decryptDes("", "");
        strings[numbers[64]] = xorDecode("", "");
        strings[numbers[65]] = xorDecode("", "");
        strings[numbers[66]] = decryptAesDefault("", "");
        strings[numbers[67]] = xorDecode("", "");
        strings[numbers[68]] = decryptDes("", "");
    }

    private static void initIndices() {
        // Sized by numbers[6]. Its six slots are addressed through numbers[0] to numbers[5].
        indices = new int[numbers[6]];

        // This slot, the length of a decoded string, does two jobs. gameFinish compares the match
        // size with it to detect a winner, and several handlers test it for non-zero to decide
        // whether to cancel events.
        indices[numbers[0]] = strings[numbers[35]].length();
        // Combines constants with the negated length of a decoded string through XOR and AND. The
        // result is the starting index for the player loops and the message slot that gameFinish
        // reads the winner from.
        indices[numbers[1]] = (numbers[36] + numbers[37] - numbers[38] + numbers[39] ^ numbers[40] + numbers[41] - numbers[42] + numbers[43])
                & (numbers[44] + numbers[5] - numbers[45] + numbers[46] ^ numbers[47] + numbers[48] - numbers[49] + numbers[46]
                ^ -strings[numbers[10]].length());
        indices[numbers[2]] = strings[numbers[50]].length();
        indices[numbers[3]] = strings[numbers[51]].length();
        indices[numbers[4]] = numbers[52] ^ numbers[53];
        indices[numbers[5]] = numbers[54] ^ numbers[55] ^ (numbers[56] ^ numbers[57]);
    }

    private static void initMessages() {
        // messages is sized by indices[numbers[4]], which must exceed every slot index assigned
        // below.
        messages = new String[indices[numbers[4]]];

        // Slots indices[numbers[1]] and indices[numbers[0]] form the pair of texts passed to the
        // elimination message in onMove.
        messages[indices[numbers[1]]] = xorDecodeAlt(strings[numbers[58]], strings[numbers[59]]);

        messages[indices[numbers[0]]] = decryptAes(strings[numbers[60]], strings[numbers[61]]);

        // Slots indices[numbers[2]] and indices[numbers[3]] form the winner announcement sent in
        // gameFinish.
        messages[indices[numbers[2]]] = decryptCipher(strings[numbers[62]], strings[numbers[63]]);
        messages[indices[numbers[3]]] = decryptCipher(strings[numbers[64]], strings[numbers[65]]);
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();

        // A move cancelled by another handler is ignored, so the player has not actually moved.
        if (event.isCancelled()) return;
        // Only moves that change the block coordinate go on. Turning the head or stepping within
        // one block skips the block scan below.
        if (event.getFrom().getBlockX() == event.getTo().getBlockX()
                && event.getFrom().getBlockY() == event.getTo().getBlockY()
                && event.getFrom().getBlockZ() == event.getTo().getBlockZ())
            return;

        World world = player.getLocation().getWorld();
        Location location = player.getLocation();

        // Scans blocks from one below to one above the player on each axis. The (int) cast
        // truncates toward zero, so the range is not always three wide: at x = -0.5 the bounds
        // become (int) -1.5 = -1 and (int) 0.5 = 0, giving two columns.
        int x = (int) (location.getX() - 1.0);
        strings[numbers[1]].length();
        if (-strings[numbers[2]].length() > 0) return;
        for (; x <= (int) (location.getX() + 1.0); x++) {
            int y = (int) (location.getY() - 1.0);
            strings[numbers[3]].length();
            if (-strings[numbers[4]].length() > strings[numbers[5]].length()) return;
            for (; y <= (int) (location.getY() + 1.0); y++) {
                int z = (int) (location.getZ() - 1.0);
                strings[numbers[6]].length();
                for (; z <= (int) (location.getZ() + 1.0); z++) {
                    // Triggers only for a player in the current bout, when any scanned block is
                    // flowing or still water.
                    if (SumoStartEvent.players.contains(player)
                            && (world.getBlockAt(x, y, z).getType() == Material.WATER
                            || world.getBlockAt(x, y, z).getType() == Material.STATIONARY_WATER)) {

                        SumoUtils.removePlayer(player);

                        // This older Bukkit API returns an array of online players.
                        Player[] online = Bukkit.getServer().getOnlinePlayers();
                        int i = indices[numbers[1]];
                        strings[numbers[11]].length();
                        for (; i < online.length; i++) {
                            Player p = online[i];
                            // Only players in the match receive the elimination message, which
                            // includes the current player count from SumoUtils.getPlayers.
                            if (SumoUtils.ply.contains(p)) {
                                try {
                                    SumoUtils.sendMessage(p, messages[indices[numbers[1]]], messages[indices[numbers[0]]], String.valueOf(SumoUtils.getPlayers()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A failed send is logged and skipped, so the remaining
                                    // players still get the message.
                                    continue;
                                }
                                strings[numbers[19]].length();
                                if (strings[numbers[9]].length() > strings[numbers[20]].length()) return;
                            }
                        }
                        // The eliminated player returns to the main lobby. Their stored inventory
                        // is then restored, and the stored copy is removed so a later join starts
                        // from a fresh save.
                        player.teleport(FileUtils.getMainLobby());
                        strings[numbers[21]].length();
                        player.getInventory().setContents(SumoJoinEvent.pinv.get(player));
                        SumoJoinEvent.pinv.remove(player);
                        strings[numbers[22]].length();
                        // Runs after the removal, so the match size it checks already excludes
                        // this player.
                        gameFinish();
                    }
                }
            }
        }
    }

    /**
     * Ends the match when the match size equals indices[numbers[0]], otherwise moves to the next
     * bout while players remain. The two checks run in sequence, and the first block removes the
     * winner from ply. If the first block runs, the second sees the reduced size and does not
     * start another bout.
     */
    public static void gameFinish() {
        if (SumoUtils.ply.size() == indices[numbers[0]]) {

            Player[] online = Bukkit.getOnlinePlayers();
            int i = indices[numbers[1]];
            strings[numbers[23]].length();
            if (strings[numbers[24]].length() <= -strings[numbers[25]].length()) return;
            for (; i < online.length; i++) {
                Player p = online[i];
                // Every online player, not only match players, is told the winner's name. The
                // winner is the entry at indices[numbers[1]].
                SumoUtils.sendMessage(
                        p,
                        messages[indices[numbers[2]]],
                        messages[indices[numbers[3]]],
                        SumoUtils.ply.get(indices[numbers[1]]).getName()
                );
            }

            Player winner = SumoUtils.ply.get(indices[numbers[1]]);
            StatsUtils.addWins(winner);

            // send winner to lobby
            winner.teleport(FileUtils.getMainLobby());
            strings[numbers[26]].length();

            // The winner is removed from the match list before the state is set to Off and the
            // host list is cleared, so a new match starts with an empty host.
            SumoUtils.ply.remove(indices[numbers[1]]);
            strings[numbers[27]].length();
            SumoState.setState(SumoState.Off);
            SumoStartEvent.host.clear();
        }

        if (SumoUtils.ply.size() > indices[numbers[0]]) {
            // The first player of the finished bout is sent to the pre-game point. The bout list
            // is then cleared so startgame1 can fill it afresh.
            Player player = SumoStartEvent.players.get(indices[numbers[1]]);
            player.teleport(FileUtils.getPreGame());
            strings[numbers[28]].length();

            SumoStartEvent.players.clear();
            SumoStartEvent.startgame1();
        }
    }

    @EventHandler
    public void onHit(EntityDamageEvent e) {
        // Only damage to players is handled here.
        if (e.getEntity() instanceof Player) {
            Player player = (Player) e.getEntity();
            // For bout fighters, damage is set to zero whether or not the event is cancelled, so
            // hits cannot lower health.
            if (SumoUtils.ply.contains(player) && SumoStartEvent.players.contains(player)) {
                e.setCancelled(indices[numbers[1]] != 0);
                e.setDamage(0.0);
            }

            // For match players waiting outside the bout, the event is cancelled when
            // indices[numbers[0]] is non-zero, with the damage amount left unchanged.
            if (SumoUtils.ply.contains(player) && !SumoStartEvent.players.contains(player)) {
                e.setCancelled(indices[numbers[0]] != 0);
            }
        }
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        Player player = e.getPlayer();
        // While a player is in the match, breaking blocks follows the same indices[numbers[0]]
        // cancel flag as the handlers below.
        if (SumoUtils.ply.contains(player)) {
            e.setCancelled(indices[numbers[0]] != 0);
        }
    }

    @EventHandler
    public void onPickup(PlayerPickupItemEvent e) {
        Player player = e.getPlayer();
        // Item pickup during the match follows the shared cancel flag.
        if (SumoUtils.ply.contains(player)) {
            e.setCancelled(indices[numbers[0]] != 0);
        }
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
        Player player = e.getPlayer();
        // Placing blocks during the match follows the shared cancel flag.
        if (SumoUtils.ply.contains(player)) {
            e.setCancelled(indices[numbers[0]] != 0);
        }
    }

    @EventHandler
    public void onFood(FoodLevelChangeEvent e) {
        // The event entity is checked directly against the match list, so hunger changes are
        // cancelled under the same flag.
        if (SumoUtils.ply.contains(e.getEntity())) {
            e.setCancelled(indices[numbers[0]] != 0);
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // A quitting player is taken out of the match through SumoUtils.removePlayer.
        if (SumoUtils.ply.contains(e.getPlayer())) {
            SumoUtils.removePlayer(e.getPlayer());
        }

        // The player is also dropped from the bout list on its own. gameFinish is not called here,
        // so a quit does not end the bout by itself.
        if (SumoStartEvent.players.contains(e.getPlayer())) {
            SumoStartEvent.players.remove(e.getPlayer());
            strings[numbers[0]].length();
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // A stats record is requested for every joining player, whether or not they have played
        // before.
        Player p = e.getPlayer();
        StatsUtils.createPlayer(p);
    }
}
