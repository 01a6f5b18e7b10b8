/*
 * Puts a player into the sumo game and tells the players already in it. A static initializer
 * builds the messages first. Join checks SumoUtils.ply for membership and compares its size to
 * maxplayers. It then saves the player's inventory into pinv, clears it, teleports the player to
 * the lobby from FileUtils and registers them through SumoUtils.addPlayer. The texts sent and the
 * config key read come from stringTable, which the static block builds in a fixed order: first the
 * int table, then an intermediate string table, then the rebuilt int table, then the final string
 * table, and after that pinv and maxplayers.
 */
package us.lorsatec.sumo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * All state is static, so the tables, pinv and the limit are shared by every call to Join on the
 * server.
 */
public class SumoJoinEvent {

    /**
     * Maps each joined player to the inventory contents captured just before Join cleared them.
     * This class only puts entries here and never removes them.
     */
    public static HashMap<Player, ItemStack[]> pinv;

    /**
     * Player limit, read once from the plugin config in the static block. Join refuses a new
     * player when SumoUtils.ply already holds exactly this many.
     */
    public static int maxplayers;

    /**
     * Adds the player unless they are already in the game or the game is full. In each refusal
     * case it sends the player a message and returns without changing pinv, the inventory or
     * SumoUtils.
     */
    public static void Join(Player player) {
        // True only when the player is not yet in SumoUtils.ply. Otherwise control falls through
        // to the message at the end of the method.
        if (isNonZero(isZeroFlag(SumoUtils.ply.contains(player) ? 1 : 0) ? 1 : 0)) {
            // The full check is an exact equality: with maxplayers 8, the eighth joiner gets in
            // and the ninth is refused with this message.
            if (isNonZero(equalFlag(SumoUtils.ply.size(), maxplayers) ? 1 : 0)) {
                SumoUtils.sendMessage(player, stringTable[intTable[intTable[2]]]);
                return;
            }
            // The contents must be captured before the clear on the following lines, or the saved
            // array would reflect the emptied inventory.
            pinv.put(player, player.getInventory().getContents());
            stringTable[intTable[15]].length();
            player.getInventory().clear();
            player.getInventory().setArmorContents(null);
            // The teleport comes after the inventory and armor are reset, so the player arrives in
            // the lobby carrying nothing from before.
            player.teleport(FileUtils.getLobby());
            stringTable[intTable[16]].length();
            // Health is set to 20 (full), then food, game mode and flying are set, so every joiner
            // starts from the same state.
            player.setHealth(20.0);
            player.setFoodLevel(intTable[intTable[3]]);
            player.setGameMode(GameMode.SURVIVAL);
            player.setFlying(intTable[intTable[1]] != 0);
            // Registration comes after the player is prepared, so the SumoUtils.getPlayers() call
            // in the notice below is made after this player was added.
            SumoUtils.addPlayer(player);
            Player[] online = Bukkit.getServer().getOnlinePlayers();
            int index = intTable[intTable[1]];
            stringTable[intTable[17]].length();
            "".length();
            if (isNonZero((intTable[18] ^ intTable[19]) & (intTable[15] ^ intTable[20] ^ intTable[21]))) {
                return;
            }
            // Walks online from its first element upward and stops once index reaches
            // online.length.
            for (; !isNonZero(greaterOrEqualFlag(index, online.length) ? 1 : 0); index++) {
                Player receiver = online[index];
                // Only online players contained in SumoUtils.ply receive the join notice; all
                // other online players are skipped.
                if (isNonZero(intToBoolean(SumoUtils.ply.contains(receiver) ? 1 : 0) ? 1 : 0)) {
                    // The notice is assembled from three table strings around the joiner's name,
                    // followed by SumoUtils.getPlayers() converted to text.
                    SumoUtils.sendMessage(receiver, stringTable[intTable[intTable[4]]], stringTable[intTable[intTable[5]]],
                            player.getName(), stringTable[intTable[intTable[6]]], String.valueOf(SumoUtils.getPlayers()));
                }
            }
            stringTable[intTable[22]].length();
            "".length();
            if (isEqual(((intTable[23] ^ intTable[24]) & (intTable[25] ^ intTable[26] ^ intTable[21]) ^ (intTable[4] ^ intTable[27]))
                    & (intTable[28] + intTable[29] - intTable[30] + intTable[31] ^ intTable[32] + intTable[33] - intTable[34] + intTable[35]
                    ^ -stringTable[intTable[36]].length()), stringTable[intTable[37]].length())) {
                return;
            }
            return;
        }
        // Reached only when the player is already in SumoUtils.ply. It calls Player.sendMessage
        // directly rather than SumoUtils.sendMessage.
        player.sendMessage(stringTable[intTable[intTable[7]]]);
    }

    /**
     * Decrypts Base64 text with a key made from the digest of the key string's UTF-8 bytes, used
     * whole. Any exception prints its stack trace and returns null, which is then stored in the
     * string table slot.
     */
    private static String decryptDesUnkeyed(String ciphertext, String key) {
        try {
            SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // The mode number passed to init is read from the int table, so the table must be
            // filled before this runs.
            cipher.init(intTable[3], spec);
            // Base64-decodes the UTF-8 bytes of the ciphertext, decrypts them in one doFinal call
            // and turns the plaintext back into a UTF-8 string.
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decryptDesUnkeyed, except the digest is cut to a length taken from the int
     * table and both key and cipher are DES, which expects an 8-byte key.
     */
    private static String decryptDesKeyed(String ciphertext, String key) {
        try {
            // Arrays.copyOf truncates the digest to the table length, or pads it with zero bytes
            // when that length exceeds the digest.
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[3], spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Digest, key and cipher algorithm names are taken from the string table.
    private static String decryptDesLookupKey(String ciphertext, String key) {
        try {
            // The key length and the cipher mode below are read through two levels of the int
            // table, so they resolve only after fillIntTable has replaced it.
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringTable[intTable[12]]).digest(key.getBytes(StandardCharsets.UTF_8)), intTable[intTable[8]]), stringTable[intTable[13]]);
            Cipher cipher = Cipher.getInstance(stringTable[intTable[14]]);
            cipher.init(intTable[intTable[4]], spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input into a UTF-8 string, then XORs each character with the key, cycling
     * through the key. An empty key makes the modulo throw ArithmeticException.
     */
    private static String xorDecodeBase64(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] chars = key.toCharArray();
        int p = intTable[intTable[1]];
        char[] inputChars = input.toCharArray();
        int length = inputChars.length;
        int i = intTable[intTable[1]];
        // Runs once per decoded character, with p and i advancing together on every pass.
        while (isNonZero(lessThanFlag(i, length) ? 1 : 0)) {
            char s = inputChars[i];
            // p modulo the key length repeats the key: with key "ab", characters 0, 1 and 2 are
            // XORed with 'a', 'b' and 'a'.
            sb.append((char) (s ^ chars[p % chars.length]));
            stringTable[intTable[38]].length();
            p++;
            i++;
            stringTable[intTable[39]].length();
            "".length();
            if (isNotNull(null)) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Same cycling XOR as xorDecodeBase64, written as a for-each loop. j starts at intTable[1]
     * rather than a literal, so which key character pairs with the first input character depends
     * on that entry.
     */
    private static String xorDecodeBase64Keyed(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int j = intTable[1];
        for (final char encodedChar : encoded.toCharArray()) {
            decoded.append((char) (encodedChar ^ keyChars[j % key.length()]));
            ++j;
        }
        return String.valueOf(decoded);
    }

    /**
     * Tests i1 == i2 through a flag: the comparison picks one of two int table entries, and the
     * lowest bit of that entry becomes the result.
     */
    private static boolean equalFlag(int i1, int i2) {
        int flag;
        if (isEqual(i1, i2)) {
            flag = intTable[2];
            "".length();
            if ("  ".length() >= "   ".length()) {
                return ((0xe5 ^ 0x87) & ~(0x2f ^ 0x4d) & 1) != 0;
            }
        } else {
            flag = intTable[1];
        }
        // Only bit 0 of the flag counts, so the answer depends on the parity of the table entry
        // that was picked.
        return (flag & 1) != 0;
    }

    private static boolean isEqual(int i1, int i2) {
        return i1 == i2;
    }

    /**
     * Same flag scheme as equalFlag, for i1 >= i2. Join uses it as the exit test of the broadcast
     * loop.
     */
    private static boolean greaterOrEqualFlag(int i1, int i2) {
        int flag;
        if (isGreaterOrEqual(i1, i2)) {
            flag = intTable[2];
            "".length();
            if ((0xad ^ 0xa9) < (0xa7 ^ 0xa3)) {
                return ((2 ^ 0x28) & ~(0x39 ^ 0x13) & 1) != 0;
            }
        } else {
            flag = intTable[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isGreaterOrEqual(int i1, int i2) {
        return i1 >= i2;
    }

    /**
     * Same flag scheme for i1 < i2. It drives the character loop in xorDecodeBase64.
     */
    private static boolean lessThanFlag(int i1, int i2) {
        int flag;
        if (isLessThan(i1, i2)) {
            flag = intTable[2];
            "".length();
            if (null != null) {
                return ((0x71 ^ 0x38) & ~(0x5a ^ 0x13) & 1) != 0;
            }
        } else {
            flag = intTable[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isLessThan(int i1, int i2) {
        return i1 < i2;
    }

    /**
     * Same flag scheme, for i equal to zero. Join passes it 1 or 0 from the membership test.
     */
    private static boolean isZeroFlag(int i) {
        int flag;
        if (isZero(i)) {
            flag = intTable[2];
            "".length();
            if (((0x30 ^ 0x3a) & ~(0x13 ^ 0x19)) != 0) {
                return ((0x52 ^ 0xf) & ~(0x63 ^ 0x3e) & 1) != 0;
            }
        } else {
            flag = intTable[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    /**
     * Turns the 0-or-1 ints built from boolean tests back into a boolean. The other helpers wrap
     * their results in it.
     */
    private static boolean isNonZero(int i) {
        return i != 0;
    }

    /**
     * Same flag scheme for any nonzero value. Join applies it to the membership test for each
     * receiver.
     */
    private static boolean intToBoolean(int i) {
        int flag;
        if (isNonZero(i)) {
            flag = intTable[2];
            "".length();
            if (((0xed ^ 0xac ^ (0x78 ^ 0x60)) & (0xa1 ^ 0xaa ^ (0x2e ^ 0x7c) ^ -" ".length())) > 0) {
                return ((0x33 ^ 0x49 ^ (0xab ^ 0xc2)) & (30 + 109 - -54 + 19 ^ 144 + 150 - 233 + 138 ^ -" ".length())
                        & 1) != 0;
            }
        } else {
            flag = intTable[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Plain null test, used inside the xorDecodeBase64 loop.
     */
    private static boolean isNotNull(Object object) {
        return object != null;
    }

    // Creates the int table with its initial constants.
    private static void allocateIntTable() {
        // The array length is parsed from a hexadecimal string at run time. Entries 0 through 57
        // are assigned below and read by fillStringTable and fillIntTable before the table is
        // replaced.
        intTable = new int[Integer.parseInt("3A", 16)];
        intTable[0] = 0x23 ^ 0xd ^ (0x2f ^ 6);
        intTable[1] = (0x68 ^ 0x60) & ~(0x32 ^ 0x3a);
        intTable[2] = " ".length();
        intTable[3] = "  ".length();
        intTable[4] = "   ".length();
        intTable[5] = 0xb5 ^ 0xb1;
        intTable[6] = 0xc7 ^ 0xc2;
        intTable[7] = 8 ^ 0xe;
        intTable[8] = 0x56 ^ 0x5e;
        intTable[9] = 0x98 ^ 0x91;
        intTable[10] = 0x59 ^ 0x5d ^ (0x4a ^ 0x44);
        intTable[11] = 0x5a ^ 0x3f ^ (0x18 ^ 0x76);
        intTable[12] = 0x59 ^ 0x55;
        intTable[13] = 0x27 ^ 0x2a;
        intTable[14] = 0x8a ^ 0xb6 ^ (0xb1 ^ 0x83);
        intTable[15] = 5 ^ 0x67 ^ (0xf6 ^ 0x9b);
        intTable[16] = 0x77 ^ 0x67;
        intTable[17] = 133 + 103 - 49 + 23 ^ 47 + 149 - 98 + 97;
        intTable[18] = 0xea ^ 0xb5;
        intTable[19] = 0x6d ^ 2;
        intTable[20] = 0x6f ^ 0xe ^ (0xf8 ^ 0xa6);
        intTable[21] = -" ".length();
        intTable[22] = 59 + 48 - 48 + 80 ^ 107 + 59 - 140 + 127;
        intTable[23] = (0x7d ^ 0xc) + (91 + 157 - 168 + 83) - (144 + 43 - 108 + 86) + (0xef ^ 0xa9);
        intTable[24] = 129 + 7 - 43 + 65;
        intTable[25] = 70 + 146 - 151 + 108;
        intTable[26] = (0x31 ^ 0x17) + (0x56 ^ 0x67) - -(0xf ^ 0x18) + (0x14 ^ 0xc);
        intTable[27] = 0x4e ^ 0x1d;
        intTable[28] = 88 + 205 - 190 + 106;
        intTable[29] = 0xc4 ^ 0x9f ^ (0x6f ^ 0x1c);
        intTable[30] = 0xc4 ^ 0xc1 ^ (0x4f ^ 0x10);
        intTable[31] = 0x2c ^ 0x77;
        intTable[32] = 0xcc ^ 0xb1 ^ (0x44 ^ 0x57);
        intTable[33] = 0xea ^ 0xb0 ^ (0x28 ^ 0x20);
        intTable[34] = 0xb ^ 0x26;
        intTable[35] = 0x29 ^ 0x35 ^ (0x5f ^ 0x54);
        intTable[36] = 87 + 77 - 137 + 101 ^ 67 + 29 - 69 + 120;
        intTable[37] = 8 + 52 - -80 + 12 ^ 68 + 1 - -64 + 7;
        intTable[38] = 0xbe ^ 0xa1 ^ (0x8f ^ 0x85);
        intTable[39] = 9 ^ 0x1f;
        intTable[40] = (0x6a ^ 0xa) + (32 + 138 - 155 + 131) - (77 + 8 - -26 + 101) + (60 + 8 - 1 + 65);
        intTable[41] = (0x2b ^ 0x64) + (0x4e ^ 0x78) - (0xa ^ 0x7b) + (53 + 36 - -36 + 5);
        intTable[42] = 0x16 ^ 0x5b;
        intTable[43] = 42 + 44 - -24 + 17 ^ (0 ^ 6);
        intTable[44] = (0x33 ^ 0xb) + (0xe2 ^ 0xae) - -(0x38 ^ 0x31) + (0x12 ^ 0x17);
        intTable[45] = 2 ^ 0x1a;
        intTable[46] = 0xa4 ^ 0xb5 ^ (0x24 ^ 0x2c);
        intTable[47] = 28 + 120 - 120 + 142 ^ 140 + 59 - 140 + 93;
        intTable[48] = 0xbb ^ 0xa1;
        intTable[49] = 0xb ^ 0x24 ^ (0x53 ^ 0xf);
        intTable[50] = 0xf3 ^ 0xb9;
        intTable[51] = 0x3a ^ 9;
        intTable[52] = 0x26 ^ 0x53;
        intTable[53] = 0xab ^ 0xac ^ (0x24 ^ 0x19);
        intTable[54] = 0x3b ^ 0x1b ^ (0x8e ^ 0x92);
        intTable[55] = 0xd3 ^ 0xa7;
        intTable[56] = 135 + 90 - 136 + 114;
        intTable[57] = 12 + 42 - -3 + 133;
    }

    // Replaces the int table with values derived from the initial constants and string lengths.
    private static void fillIntTable() {
        // The new length is read from the first table before the reassignment. Each later
        // assignment stores its value at an index read from the table, so lookups such as
        // intTable[intTable[4]] elsewhere resolve through this second table.
        intTable = new int[intTable[9]];
        intTable[intTable[1]] = (intTable[40] ^ intTable[41]) & (intTable[42] ^ intTable[43] ^ intTable[21]);
        intTable[intTable[2]] = stringTable[intTable[35]].length();
        intTable[intTable[3]] = intTable[26] ^ intTable[44];
        intTable[intTable[4]] = stringTable[intTable[45]].length();
        intTable[intTable[5]] = stringTable[intTable[46]].length();
        intTable[intTable[6]] = intTable[47] ^ intTable[18] ^ (intTable[48] ^ intTable[49]);
        intTable[intTable[7]] = intTable[50] ^ intTable[9] ^ (intTable[51] ^ intTable[52]);
        intTable[intTable[0]] = intTable[53] ^ intTable[54];
        intTable[intTable[8]] = intTable[55] ^ intTable[9] ^ (intTable[56] ^ intTable[57]);
    }

    /**
     * Holds all text the class uses. The static block replaces it twice: first with intermediate
     * decoded values, then with the final messages and the config key.
     */
    private static String[] stringTable;

    static {
        // The order matters: fillStringTable indexes with the first int table, fillIntTable reads
        // lengths of the strings it produced, and decodeStringTable indexes with the rebuilt int
        // table.
        allocateIntTable();
        fillStringTable();
        fillIntTable();
        decodeStringTable();
        pinv = new HashMap<>();
        // The config key comes from the final string table, so this line must follow
        // decodeStringTable. An absent key yields whatever getInt returns by default.
        maxplayers = Sumo.getInstance().getConfig().getInt(stringTable[SumoJoinEvent.intTable[SumoJoinEvent.intTable[1]]]);
    }

    /**
     * Fills each slot by calling one of the decrypt or XOR helpers on a text and a key. Slot
     * indices come from the first int table, and a failed decrypt leaves null in its slot.
     */
    private static void fillStringTable() {
        stringTable = new String[intTable[48]];
        stringTable[intTable[1]] = decryptDesUnkeyed(
                "",
                ""
        );
        stringTable[intTable[2]] = xorDecodeBase64Keyed(
                "",
                ""
        );
        stringTable[intTable[3]] = xorDecodeBase64Keyed(
                "",
                ""
        );
        stringTable[intTable[4]] = decryptDesUnkeyed(
                "",
                ""
        );
        stringTable[intTable[5]] = decryptDesKeyed(
                "",
                ""
        );
        stringTable[intTable[6]] = decryptDesKeyed(
                "",
                ""
        );
        stringTable[intTable[7]] = decryptDesKeyed(
                "",
                ""
        );
        stringTable[intTable[0]] = xorDecodeBase64Keyed(
                "",
                ""
        );
        stringTable[intTable[8]] = decryptDesKeyed(
                "",
                ""
        );
        stringTable[intTable[9]] = decryptDesUnkeyed(
                "",
                ""
        );
        stringTable[intTable[10]] = xorDecodeBase64Keyed(
                "",
                ""
        );
        stringTable[intTable[11]] = decryptDesKeyed(
                "",
                ""
        );
        stringTable[intTable[12]] = decryptDesUnkeyed(
                "",
                ""
        );
        stringTable[intTable[13]] = decryptDesKeyed(
                "",
                ""
        );
        stringTable[intTable[14]] = decryptDesUnkeyed(
                "",
                ""
        );
        stringTable[intTable[15]] = decryptDesUnkeyed(
                "",
                ""
        );
        stringTable[intTable[16]] = decryptDesUnkeyed(
                "",
                ""
        );
        stringTable[intTable[17]] = xorDecodeBase64Keyed(
                "",
                ""
        );
        stringTable[intTable[22]] = decryptDesUnkeyed(
                "",
                ""
        );
        stringTable[intTable[36]] = decryptDesUnkeyed(
                "",
                ""
        );
        stringTable[intTable[37]] = xorDecodeBase64Keyed(
                "",
                ""
        );
        stringTable[intTable[38]] = xorDecodeBase64Keyed(
                "",
                ""
        );
        stringTable[intTable[39]] = xorDecodeBase64Keyed(
                "",
                ""
        );
        stringTable[intTable[35]] = decryptDesKeyed(
                "",
                ""
        );
        stringTable[intTable[45]] = decryptDesKeyed(
                "",
                ""
        );
        stringTable[intTable[46]] = decryptDesKeyed(
                "",
                ""
        );
    }

    // Replaces the string table with the decoded message strings.
    private static void decodeStringTable() {
        // Each final entry is decoded from a pair of string table entries, a text and its key. The
        // decryptDesLookupKey calls also read their digest, key and cipher names from the string
        // table.
        stringTable = new String[intTable[intTable[0]]];
        stringTable[intTable[intTable[1]]] = xorDecodeBase64(
                stringTable[intTable[1]],
                stringTable[intTable[2]]
        );
        stringTable[intTable[intTable[2]]] = decryptDesLookupKey(
                stringTable[intTable[3]],
                stringTable[intTable[4]]
        );
        stringTable[intTable[intTable[4]]] = decryptDesLookupKey(
                stringTable[intTable[5]],
                stringTable[intTable[6]]
        );
        stringTable[intTable[intTable[5]]] = decryptDesLookupKey(
                stringTable[intTable[7]],
                stringTable[intTable[0]]
        );
        stringTable[intTable[intTable[6]]] = xorDecodeBase64(
                stringTable[intTable[8]],
                stringTable[intTable[9]]
        );
        stringTable[intTable[intTable[7]]] = xorDecodeBase64(
                stringTable[intTable[10]],
                stringTable[intTable[11]]
        );
    }

    /**
     * Shared table of indices and constants. Most array indices, lengths and mode numbers in the
     * class are read from it.
     */
    private static int[] intTable;
}
