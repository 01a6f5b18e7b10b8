/*
 * Handles a Bukkit command for players. With no arguments and a matching label it sends one of
 * three help blocks, depending on which permission the player holds. With arguments it routes the
 * first word to the location setters in FileUtils, to SumoJoinEvent.Join when SumoState is Lobby,
 * or to opening SumoMenu.inv with a per-tick refresh task. Every label, permission node, keyword
 * and reply is read from the static messages array. The static initializer builds that array by
 * running encoded strings through Base64 with XOR or Cipher decoding, and its four init methods
 * share the static tables, so they must run in the order it calls them.
 */
package us.lorsatec.sumo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Every field is static, filled once when the class loads, and afterwards only read by onCommand
 * and the decoding helpers, so a single instance can serve every invocation.
 */
public class SumoCommand implements CommandExecutor {
    /**
     * Integer table used both as operands and as indexes into the other two arrays, often through
     * a double lookup such as intConstants[intConstants[7]]. initIntValues creates it, and
     * initIntDerived replaces it with a new array, which is the one onCommand reads.
     */
    private static int[] intConstants;
    /**
     * Decoded texts that onCommand compares labels, arguments and permissions against and sends to
     * players. initMessages sizes and fills it, and a slot holds null when its decoder returned
     * null.
     */
    private static String[] messages;
    /**
     * Encoded inputs and keys consumed by initMessages, plus the algorithm names that
     * decryptTrimmedKey and decryptFullKey look up. Its string lengths also feed initIntDerived
     * and several conditions in onCommand.
     */
    private static String[] stringConstants;

    static {
        // Runs first because initStringConstants takes both its array size and its slot positions
        // from the table built here.
        SumoCommand.initIntValues();
        // Needs intConstants for sizing and slot choice, and must precede initIntDerived, which
        // reads the lengths of these strings.
        SumoCommand.initStringConstants();
        // Swaps in the derived table before initMessages, because its double lookups and the
        // decrypt helpers' algorithm lookups depend on the derived values.
        SumoCommand.initIntDerived();
        // Runs last because every decoder it calls reads both stringConstants and intConstants, so
        // both must already hold their final contents.
        SumoCommand.initMessages();
    }

    /**
     * Serves as the loop test in xorDecodeChars. A true comparison selects intConstants[7] and a
     * false one selects intConstants[1], and only the low bit of that value is returned. The loop
     * therefore follows index < length exactly while intConstants[7] is odd and intConstants[1] is
     * even.
     */
    private static boolean isLessFlag(int a, int b) {
        return ((SumoCommand.lessThan(a, b) ? intConstants[7]
                : intConstants[1]) & 1) != 0;
    }

    /**
     * Zero counts as not positive. onCommand applies it to a string length, and since lengths are
     * never negative it holds there only for length 0.
     */
    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    /**
     * Turns the 1 or 0 produced by the ternaries in onCommand back into a boolean, so isNonZero(b
     * ? 1 : 0) always equals b.
     */
    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Strictly below zero, so an argument of zero gives false.
     */
    private static boolean isNegative(int value) {
        return value < 0;
    }

    /**
     * Hashes the UTF-8 key with the digest named in stringConstants, cuts or zero-pads the hash to
     * the byte count taken from the table, and uses it as a secret key for the cipher named there.
     * The Base64-decoded data then goes through doFinal in mode intConstants[intConstants[8]] and
     * is read back as UTF-8. Any exception, from an unknown algorithm name to bad Base64 or
     * padding, prints its trace and yields null. Only initMessages calls it, after initIntDerived,
     * so every lookup uses the derived table.
     */
    private static String decryptTrimmedKey(final String data, final String key) {
        try {
            // Arrays.copyOf shortens the digest when the requested length is smaller and pads it
            // with zero bytes when larger, so a 32-byte digest copied to 16 keeps its first 16
            // bytes. A negative length throws NegativeArraySizeException, which the catch below
            // handles.
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringConstants[intConstants[168]]).digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[intConstants[33]]), stringConstants[intConstants[69]]);
            final Cipher cipher = Cipher.getInstance(stringConstants[intConstants[169]]);
            cipher.init(intConstants[intConstants[8]], secretKey);
            // The stored data is text, so it is Base64-decoded first. Malformed Base64 throws
            // IllegalArgumentException, which lands in the catch.
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // initMessages stores this null as-is in the slot it was filling.
            return null;
        }
    }

    /**
     * Base64-decodes the input to UTF-8 text and XORs each char with the key's chars in rotation:
     * text "abc" with key "xy" pairs its chars with x, y, x. initStringConstants is the only
     * caller and runs before initIntDerived, so the key position and the text index both start at
     * intConstants[1] of the initIntValues table. A non-zero start there would skip that many
     * leading chars and shift the key.
     */
    private static String xorDecode(String string, final String key) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] encryptionChars = key.toCharArray();
        int encryptionCounter = intConstants[1];
        final char[] charArray;
        int i = (charArray = string.toCharArray()).length;
        int index = intConstants[1];
        while (SumoCommand.lessThan(index, i)) {
            final char c = charArray[index];
            // XOR with the same key char undoes itself: 'a' (0x61) ^ 'k' (0x6b) gives 0x0a, and
            // 0x0a ^ 0x6b gives 0x61 back. The cast keeps the result a 16-bit char.
            sb.append((char)(c ^ encryptionChars[encryptionCounter % encryptionChars.length]));
            ++encryptionCounter;
            ++index;
        }
        return String.valueOf(sb);
    }

    /**
     * Inclusive bound, so equal values count: isAtLeast(2, 2) is true. It backs the argument-count
     * check in isAtLeastFlag.
     */
    private static boolean isAtLeast(int value, int other) {
        return value >= other;
    }

    /**
     * Backs isZeroFlag, which onCommand uses for the empty-argument test and for negated
     * permission tests.
     */
    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Follows the same steps as decryptTrimmedKey, except that the whole digest becomes the key,
     * so the key length equals the digest's output size. The algorithm names come from slots
     * intConstants[31], [33] and [36] through a single lookup. The cipher mode still comes from
     * intConstants[intConstants[8]], and any failure prints a trace and returns null.
     */
    private static String decryptFullKey(final String data, final String key) {
        try {
            // The secret key is the full hash of the UTF-8 key text, so a 32-byte digest yields a
            // 32-byte key, which the named cipher must accept or init throws into the catch.
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(stringConstants[intConstants[31]]).digest(key.getBytes(StandardCharsets.UTF_8)), stringConstants[intConstants[33]]);
            final Cipher cipher = Cipher.getInstance(stringConstants[intConstants[36]]);
            cipher.init(intConstants[intConstants[8]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills each message slot by choosing one of three decoders (decryptTrimmedKey, decryptFullKey
     * or xorDecodeChars) and passing it an encoded string and a key string from stringConstants.
     * The target slot and the source slots all come from the derived intConstants, so if two lines
     * named the same slot the later line would overwrite the earlier one. The notes below give how
     * onCommand uses each slot, matched by the identical index expression.
     */
    private static void initMessages() {
        // The length comes from a double lookup. A target index at or beyond it would throw
        // ArrayIndexOutOfBoundsException and make class initialization fail.
        messages = new String[intConstants[intConstants[129]]];
        // Compared against the command label when no arguments are given.
        messages[intConstants[intConstants[1]]] = SumoCommand.decryptTrimmedKey(stringConstants[intConstants[67]], stringConstants[intConstants[170]]);
        // Permission node that unlocks the first help block.
        messages[intConstants[intConstants[7]]] = SumoCommand.decryptFullKey(stringConstants[intConstants[28]], stringConstants[intConstants[159]]);
        // This and the next five entries are sent in this order as the first help block.
        messages[intConstants[intConstants[8]]] = SumoCommand.decryptTrimmedKey(stringConstants[intConstants[171]], stringConstants[intConstants[23]]);
        messages[intConstants[intConstants[9]]] = SumoCommand.xorDecodeChars(stringConstants[intConstants[76]], stringConstants[intConstants[16]]);
        messages[intConstants[intConstants[10]]] = SumoCommand.xorDecodeChars(stringConstants[intConstants[51]], stringConstants[intConstants[80]]);
        messages[intConstants[intConstants[19]]] = SumoCommand.xorDecodeChars(stringConstants[intConstants[148]], stringConstants[intConstants[25]]);
        messages[intConstants[intConstants[22]]] = SumoCommand.xorDecodeChars(stringConstants[intConstants[66]], stringConstants[intConstants[24]]);
        messages[intConstants[intConstants[31]]] = SumoCommand.xorDecodeChars(stringConstants[intConstants[2]], stringConstants[intConstants[172]]);
        // Permission node for the second help block, checked only when the first permission is
        // missing.
        messages[intConstants[intConstants[33]]] = SumoCommand.decryptTrimmedKey(stringConstants[intConstants[99]], stringConstants[intConstants[173]]);
        // This and the next four entries form the second help block.
        messages[intConstants[intConstants[36]]] = SumoCommand.decryptFullKey(stringConstants[intConstants[120]], stringConstants[intConstants[174]]);
        messages[intConstants[intConstants[38]]] = SumoCommand.xorDecodeChars(stringConstants[intConstants[46]], stringConstants[intConstants[52]]);
        messages[intConstants[intConstants[41]]] = SumoCommand.decryptFullKey(stringConstants[intConstants[147]], stringConstants[intConstants[175]]);
        messages[intConstants[intConstants[48]]] = SumoCommand.decryptTrimmedKey(stringConstants[intConstants[134]], stringConstants[intConstants[56]]);
        messages[intConstants[intConstants[37]]] = SumoCommand.decryptTrimmedKey(stringConstants[intConstants[135]], stringConstants[intConstants[176]]);
        // This and the next three entries are sent to players holding neither help permission.
        messages[intConstants[intConstants[53]]] = SumoCommand.xorDecodeChars(stringConstants[intConstants[5]], stringConstants[intConstants[130]]);
        messages[intConstants[intConstants[45]]] = SumoCommand.decryptTrimmedKey(stringConstants[intConstants[138]], stringConstants[intConstants[60]]);
        messages[intConstants[intConstants[59]]] = SumoCommand.decryptFullKey(stringConstants[intConstants[177]], stringConstants[intConstants[85]]);
        messages[intConstants[intConstants[62]]] = SumoCommand.decryptTrimmedKey(stringConstants[intConstants[140]], stringConstants[intConstants[178]]);
        // First-argument keyword for the branch that calls the FileUtils location setters.
        messages[intConstants[intConstants[64]]] = SumoCommand.decryptFullKey(stringConstants[intConstants[14]], stringConstants[intConstants[149]]);
        // Permission required for that branch; a player without it gets no reply at all.
        messages[intConstants[intConstants[72]]] = SumoCommand.decryptFullKey(stringConstants[intConstants[179]], stringConstants[intConstants[71]]);
        // Reply sent when that branch receives the wrong number of arguments.
        messages[intConstants[intConstants[42]]] = SumoCommand.decryptTrimmedKey(stringConstants[intConstants[180]], stringConstants[intConstants[78]]);
        // Second-argument keyword that leads to FileUtils.setFirstSpawn; the next entry is the
        // reply sent after that call.
        messages[intConstants[intConstants[70]]] = SumoCommand.xorDecodeChars(stringConstants[intConstants[102]], stringConstants[intConstants[125]]);
        messages[intConstants[intConstants[79]]] = SumoCommand.decryptTrimmedKey(stringConstants[intConstants[109]], stringConstants[intConstants[181]]);
        // Keyword for FileUtils.setSecondSpawn, followed by the reply sent after it.
        messages[intConstants[intConstants[87]]] = SumoCommand.decryptTrimmedKey(stringConstants[intConstants[153]], stringConstants[intConstants[139]]);
        messages[intConstants[intConstants[92]]] = SumoCommand.decryptFullKey(stringConstants[intConstants[160]], stringConstants[intConstants[182]]);
        // Keyword for FileUtils.setPreGame, followed by the reply sent after it.
        messages[intConstants[intConstants[3]]] = SumoCommand.xorDecodeChars(stringConstants[intConstants[141]], stringConstants[intConstants[68]]);
        messages[intConstants[intConstants[96]]] = SumoCommand.decryptFullKey(stringConstants[intConstants[26]], stringConstants[intConstants[93]]);
        // Keyword for FileUtils.setLobby, followed by the reply sent after it.
        messages[intConstants[intConstants[61]]] = SumoCommand.decryptTrimmedKey(stringConstants[intConstants[32]], stringConstants[intConstants[63]]);
        messages[intConstants[intConstants[98]]] = SumoCommand.decryptTrimmedKey(stringConstants[intConstants[50]], stringConstants[intConstants[155]]);
        // Keyword for FileUtils.setMainLobby, followed by the reply sent after it.
        messages[intConstants[intConstants[101]]] = SumoCommand.xorDecodeChars(stringConstants[intConstants[151]], stringConstants[intConstants[30]]);
        messages[intConstants[intConstants[106]]] = SumoCommand.decryptFullKey(stringConstants[intConstants[94]], stringConstants[intConstants[4]]);
        // First-argument keyword for joining through SumoJoinEvent.Join.
        messages[intConstants[intConstants[108]]] = SumoCommand.decryptTrimmedKey(stringConstants[intConstants[43]], stringConstants[intConstants[183]]);
        // Reply sent when a join is refused because the state is not SumoState.Lobby.
        messages[intConstants[intConstants[110]]] = SumoCommand.decryptFullKey(stringConstants[intConstants[184]], stringConstants[intConstants[73]]);
        // First-argument keyword that opens SumoMenu.inv.
        messages[intConstants[intConstants[115]]] = SumoCommand.decryptTrimmedKey(stringConstants[intConstants[83]], stringConstants[intConstants[105]]);
        // This and the next entry are the two permission nodes, either of which unlocks the menu.
        messages[intConstants[intConstants[123]]] = SumoCommand.xorDecodeChars(stringConstants[intConstants[49]], stringConstants[intConstants[111]]);
        messages[intConstants[intConstants[126]]] = SumoCommand.decryptFullKey(stringConstants[intConstants[122]], stringConstants[intConstants[185]]);
    }

    // Replaces the constant table with a new one derived from the values and strings built so far.
    private static void initIntDerived() {
        // Every index and operand below is read from the array created on this line, so statement
        // order decides which slots already hold written values. Only the size expression here
        // reads the initIntValues table.
        intConstants = new int[intConstants[0]];
        // The parentheses make this an AND of two XOR groups; without them & would bind before ^.
        intConstants[intConstants[1]] = (intConstants[2] ^ intConstants[3]) & (intConstants[4] ^ intConstants[5] ^ intConstants[6]);
        // These three slots take the lengths of stringConstants entries, so initStringConstants
        // must run first and those entries must be non-null.
        intConstants[intConstants[7]] = stringConstants[intConstants[1]].length();
        intConstants[intConstants[8]] = stringConstants[intConstants[7]].length();
        intConstants[intConstants[9]] = stringConstants[intConstants[8]].length();
        // Addition and subtraction bind tighter than ^, so this is (a + b - c + d) ^ (e + f - g +
        // h). For example, (1 + 2 - 0 + 0) ^ (1 + 0 - 0 + 0) gives 3 ^ 1 = 2. The other mixed
        // lines in this method group the same way.
        intConstants[intConstants[10]] = intConstants[11] + intConstants[12] - intConstants[13] + intConstants[14] ^ intConstants[15] + intConstants[16] - intConstants[17] + intConstants[18];
        intConstants[intConstants[19]] = intConstants[20] ^ intConstants[21];
        intConstants[intConstants[22]] = intConstants[23] + intConstants[24] - intConstants[25] + intConstants[26] ^ intConstants[27] + intConstants[28] - intConstants[29] + intConstants[30];
        intConstants[intConstants[31]] = intConstants[32] ^ intConstants[4];
        intConstants[intConstants[33]] = intConstants[34] ^ intConstants[35];
        intConstants[intConstants[36]] = intConstants[37] ^ intConstants[10];
        intConstants[intConstants[38]] = intConstants[39] ^ intConstants[40];
        intConstants[intConstants[41]] = intConstants[42] + intConstants[43] - intConstants[44] + intConstants[7] ^ intConstants[45] + intConstants[46] - intConstants[47] + intConstants[46];
        intConstants[intConstants[48]] = intConstants[49] ^ intConstants[50];
        intConstants[intConstants[37]] = intConstants[51] ^ intConstants[52];
        intConstants[intConstants[53]] = intConstants[54] ^ intConstants[55];
        // XOR is associative and commutative, so the inner parentheses do not change the value.
        intConstants[intConstants[45]] = intConstants[56] ^ intConstants[4] ^ (intConstants[57] ^ intConstants[58]);
        intConstants[intConstants[59]] = intConstants[60] ^ intConstants[4] ^ (intConstants[61] ^ intConstants[0]);
        intConstants[intConstants[62]] = intConstants[4] ^ intConstants[23] ^ (intConstants[2] ^ intConstants[63]);
        intConstants[intConstants[64]] = intConstants[65] + intConstants[66] - intConstants[67] + intConstants[38] ^ intConstants[68] + intConstants[69] - intConstants[70] + intConstants[71];
        intConstants[intConstants[72]] = intConstants[45] + intConstants[73] - intConstants[43] + intConstants[74] ^ intConstants[8] + intConstants[26] - intConstants[75] + intConstants[76];
        intConstants[intConstants[42]] = intConstants[77] ^ intConstants[4];
        intConstants[intConstants[70]] = intConstants[5] ^ intConstants[78];
        intConstants[intConstants[79]] = intConstants[80] + intConstants[81] - intConstants[82] + intConstants[83] ^ intConstants[84] + intConstants[85] - intConstants[86] + intConstants[86];
        intConstants[intConstants[87]] = intConstants[88] ^ intConstants[89] ^ (intConstants[90] ^ intConstants[91]);
        intConstants[intConstants[92]] = intConstants[40] ^ intConstants[35] ^ (intConstants[93] ^ intConstants[77]);
        intConstants[intConstants[3]] = intConstants[94] ^ intConstants[95];
        intConstants[intConstants[96]] = intConstants[97] ^ intConstants[65];
        intConstants[intConstants[61]] = intConstants[28] ^ intConstants[24];
        intConstants[intConstants[98]] = intConstants[99] ^ intConstants[53] ^ (intConstants[100] ^ intConstants[35]);
        intConstants[intConstants[101]] = intConstants[102] + intConstants[41] - intConstants[103] + intConstants[101] ^ intConstants[104] + intConstants[79] - intConstants[105] + intConstants[77];
        intConstants[intConstants[106]] = intConstants[107] ^ intConstants[12];
        intConstants[intConstants[108]] = intConstants[102] ^ intConstants[95] ^ (intConstants[109] ^ intConstants[50]);
        intConstants[intConstants[110]] = intConstants[32] + intConstants[27] - intConstants[105] + intConstants[111] ^ intConstants[112] + intConstants[113] - intConstants[114] + intConstants[11];
        intConstants[intConstants[115]] = intConstants[116] + intConstants[117] - intConstants[118] + intConstants[119] ^ intConstants[18] + intConstants[120] - intConstants[121] + intConstants[122];
        intConstants[intConstants[123]] = intConstants[124] ^ intConstants[125];
        intConstants[intConstants[126]] = intConstants[92] ^ intConstants[60] ^ (intConstants[127] ^ intConstants[128]);
        // This slot's index is intConstants[129], the same expression initMessages uses to size
        // the messages array, so this line sets that size.
        intConstants[intConstants[129]] = intConstants[130] + intConstants[131] - intConstants[104] + intConstants[132] ^ intConstants[42] + intConstants[38] - intConstants[133] + intConstants[134];
    }

    /**
     * Backs differsFlag and two direct length comparisons in onCommand.
     */
    private static boolean differs(final int n, final int n2) {
        return n != n2;
    }

    /**
     * Compares references only; equals is not consulted.
     */
    private static boolean notIdentical(final Object o, final Object o2) {
        return o != o2;
    }

    /**
     * Hashes the UTF-8 key with the digest named by the literal, keeps intConstants[33] bytes of
     * the hash as a DES key, and decrypts the Base64-decoded data, returning UTF-8 text. Any
     * exception prints its trace and returns null. Only initStringConstants calls it, while
     * intConstants is still the initIntValues table, so the mode intConstants[8] is 2, which is
     * Cipher.DECRYPT_MODE. With the SunJCE provider, "DES" alone means ECB mode with PKCS5
     * padding.
     */
    private static String decryptDes(final String data, final String key) {
        try {
            // Arrays.copyOf sets the key length. DES needs 8 key bytes, so a shorter copy makes
            // init fail and lands in the catch.
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[33]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[8], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Strictly greater than zero, so zero gives false.
     */
    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Maps the reference test through intConstants[7] or intConstants[1] and the low bit, like the
     * other flag helpers. onCommand uses it to compare the current SumoState with SumoState.Lobby
     * by identity.
     */
    private static boolean isNotIdenticalFlag(Object arg1, Object arg2) {
        return ((SumoCommand.notIdentical(arg1, arg2) ? intConstants[7]
                : intConstants[1]) & 1) != 0;
    }

    /**
     * Routes each call by sender type, argument count and argument text. Non-players skip every
     * branch. Zero arguments with a matching label shows a help block, and one or more arguments
     * select a location setter, a join or the menu by the first argument. Each test is wrapped in
     * a flag helper plus isNonZero, which reproduces the plain condition while intConstants[7] is
     * odd and intConstants[1] even. The returned booleans come from the table, and Bukkit shows
     * the command's usage text when false is returned.
     */
    public boolean onCommand(final CommandSender commandSender, final Command command, final String label,
                             final String[] args) {
        // player is null for any sender that is not a Player, but every dereference sits inside
        // the instanceof branch below.
        final Player player = commandSender instanceof Player ? (Player) commandSender : null;
        // Senders that are not players fall straight through to the final return.
        if (SumoCommand.isNonZero(SumoCommand.isNonZeroFlag(commandSender instanceof Player ? 1 : 0) ? 1 : 0)) {
            // Zero-argument form. Only this form compares the label; the argument forms accept
            // whatever label reaches this executor.
            if (SumoCommand.isNonZero(SumoCommand.isZeroFlag(args.length) ? 1 : 0)) {
                // equalsIgnoreCase ignores case and returns false for a null argument, so a slot
                // whose decode failed simply never matches.
                if (SumoCommand.isNonZero(
                        SumoCommand.isNonZeroFlag(
                                label.equalsIgnoreCase(
                                        messages[intConstants[intConstants[1]]]) ? 1 : 0) ? 1 : 0)) {
                    // Permissions are tried in order, so a player holding both nodes sees only the
                    // first block, and the final else covers players with neither.
                    if (SumoCommand.isNonZero((SumoCommand.isNonZeroFlag(player.hasPermission(
                            messages[intConstants[intConstants[7]]]
                    ) ? 1 : 0) ? 1 : 0))) {
                        player.sendMessage(messages[intConstants[intConstants[8]]]);
                        player.sendMessage(messages[intConstants[intConstants[9]]]);
                        player.sendMessage(messages[intConstants[intConstants[10]]]);
                        player.sendMessage(messages[intConstants[intConstants[19]]]);
                        player.sendMessage(messages[intConstants[intConstants[22]]]);
                        player.sendMessage(messages[intConstants[intConstants[31]]]);
                        SumoCommand.stringConstants[intConstants[38]].length();
                        // When the computed value equals that entry's length, the method returns
                        // the low bit of the expression below; otherwise it continues to the final
                        // return.
                        if (SumoCommand.isEqual((intConstants[10] + intConstants[32]
                                - intConstants[135]
                                + intConstants[104]
                                ^ intConstants[136]
                                + intConstants[50]
                                - intConstants[137]
                                + intConstants[74])
                                & (intConstants[138]
                                ^ intConstants[111]
                                ^ (intConstants[139] ^ intConstants[140])
                                ^ -SumoCommand.stringConstants[intConstants[41]].length()),
                                SumoCommand.stringConstants[intConstants[48]].length())) {
                            // The trailing & 1 reduces the combined value to its lowest bit, so
                            // this returns true only when that bit is set.
                            return ((intConstants[141]
                                    + intConstants[51]
                                    - intConstants[77]
                                    + intConstants[142]
                                    ^ intConstants[143]
                                    + intConstants[144]
                                    - intConstants[145]
                                    + intConstants[146])
                                    & (intConstants[46]
                                    ^ intConstants[111]
                                    ^ (intConstants[147]
                                    ^ intConstants[110])
                                    ^ -SumoCommand.stringConstants[intConstants[37]].length())
                                    & 1) != 0;
                        }
                    } else if (SumoCommand.isNonZero(
                            (SumoCommand.isNonZeroFlag(
                                    player.hasPermission(
                                            messages[intConstants[intConstants[33]]]
                                    ) ? 1 : 0) ? 1 : 0))) {
                        // Second help block, reached only by players without the first permission.
                        player.sendMessage(
                                messages[intConstants[intConstants[36]]]
                        );
                        player.sendMessage(
                                messages[intConstants[intConstants[38]]]
                        );
                        player.sendMessage(
                                messages[intConstants[intConstants[41]]]
                        );
                        player.sendMessage(
                                messages[intConstants[intConstants[48]]]
                        );
                        player.sendMessage(
                                messages[intConstants[intConstants[37]]]
                        );
                        SumoCommand.stringConstants[intConstants[53]].length();
                        // String lengths are never negative, so this test holds only for a length
                        // of 0, in which case the bit below is returned.
                        if (SumoCommand.isNotPositive(SumoCommand.stringConstants[intConstants[45]].length())) {
                            return ((intConstants[9]
                                    ^ intConstants[148])
                                    & (intConstants[149]
                                    ^ intConstants[131]
                                    ^ intConstants[6])
                                    & 1) != 0;
                        }
                    } else {
                        // Fallback block for players holding neither help permission.
                        player.sendMessage(messages[intConstants[intConstants[53]]]);
                        player.sendMessage(messages[intConstants[intConstants[45]]]);
                        player.sendMessage(
                                messages[intConstants[intConstants[59]]]
                        );
                        player.sendMessage(
                                messages[intConstants[intConstants[62]]]
                        );
                        SumoCommand.stringConstants[intConstants[59]].length();
                        if (SumoCommand.isPositive(-SumoCommand.stringConstants[intConstants[62]].length())) {
                            return ((intConstants[70]
                                    + intConstants[81]
                                    - intConstants[72]
                                    + intConstants[102]
                                    ^ intConstants[53]
                                    + intConstants[79]
                                    - intConstants[150]
                                    + intConstants[1])
                                    & (intConstants[151]
                                    + intConstants[152]
                                    - intConstants[91]
                                    + intConstants[153]
                                    ^ intConstants[154]
                                    + intConstants[80]
                                    - intConstants[60]
                                    + intConstants[106]
                                    ^ -SumoCommand.stringConstants[intConstants[64]].length())
                                    & 1) != 0;
                        }
                    }
                }
            } else if (SumoCommand.isNonZero(
                    SumoCommand.isAtLeastFlag(args.length, intConstants[intConstants[7]]) ? 1
                            : 0)) {
                // Reached when args.length is at least intConstants[intConstants[7]]. The first
                // argument is read at index intConstants[intConstants[1]], which must be below
                // that count.
                if (SumoCommand.isNonZero(
                        SumoCommand.isNonZeroFlag(
                                args[intConstants[intConstants[1]]].equalsIgnoreCase(
                                        SumoCommand.messages[intConstants[intConstants[64]]]) ? 1
                                        : 0)
                                ? 1 : 0)) {
                    // A player without the permission is returned from here without any message.
                    if (SumoCommand.isNonZero(
                            (SumoCommand.isZeroFlag(player.hasPermission(SumoCommand.messages[intConstants[intConstants[72]]])
                                    ? 1 : 0) ? 1 : 0))) {
                        return intConstants[intConstants[7]] != 0;
                    }
                    // The branch requires exactly intConstants[intConstants[8]] arguments.
                    // Checking this before reading args[intConstants[intConstants[7]]] keeps that
                    // read in range as long as the index is below the required count.
                    if (SumoCommand.isNonZero((SumoCommand.differsFlag(args.length, intConstants[intConstants[8]])
                            ? 1 : 0))) {
                        player.sendMessage(messages[intConstants[intConstants[42]]]);
                        return intConstants[intConstants[7]] != 0;
                    }
                    // The second argument picks one setter. Checks run top to bottom and the first
                    // match wins; an unmatched word sends nothing and reaches the final return.
                    if (SumoCommand.isNonZero(SumoCommand.isNonZeroFlag(
                            args[intConstants[intConstants[7]]].equalsIgnoreCase(messages[intConstants[intConstants[70]]])
                            ? 1 : 0) ? 1 : 0)) {
                        // The player is handed to FileUtils.setFirstSpawn before the reply, so the
                        // reply always follows the call.
                        FileUtils.setFirstSpawn(player);
                        player.sendMessage(messages[intConstants[intConstants[79]]]);
                        SumoCommand.stringConstants[intConstants[72]].length();
                        // If the two entries differ in length, the method returns the low bit of
                        // the expression below; otherwise it continues to the final return.
                        if (SumoCommand.differs(stringConstants[intConstants[42]].length(), stringConstants[intConstants[70]].length())) {
                            return ((intConstants[155] + intConstants[98] - intConstants[53] + intConstants[156] ^
                                    intConstants[7] + intConstants[42] - intConstants[157] + intConstants[85]) &
                                    (intConstants[19] ^ intConstants[59] ^ (intConstants[95] ^ intConstants[129]) ^
                                            -SumoCommand.stringConstants[intConstants[79]].length()) & 1) != 0;
                        }
                    } else if (SumoCommand.isNonZero(
                            (SumoCommand.isNonZeroFlag(
                                    args[intConstants[intConstants[7]]].equalsIgnoreCase(
                                            messages[intConstants[intConstants[87]]]) ? 1
                                            : 0)
                                    ? 1 : 0))) {
                        // Same pattern as the first spawn: FileUtils.setSecondSpawn runs, then the
                        // reply is sent.
                        FileUtils.setSecondSpawn(player);
                        player.sendMessage(messages[intConstants[intConstants[92]]]);
                        SumoCommand.stringConstants[intConstants[87]].length();
                        if (SumoCommand.differs(SumoCommand.stringConstants[intConstants[92]].length(),
                                SumoCommand.stringConstants[intConstants[3]].length())) {
                            // Returns the low bit of lengthA & (lengthB ^ intConstants[6]). For
                            // example, lengths 5 and 4 with a table value of 0 give 5 & 4 = 4,
                            // whose low bit is 0, so the result is false.
                            return ((SumoCommand.stringConstants[intConstants[96]].length()
                                    & (SumoCommand.stringConstants[intConstants[61]].length()
                                    ^ intConstants[6]))
                                    & 1) != 0;
                        }
                    } else if (SumoCommand.isNonZero(
                            (SumoCommand.isNonZeroFlag(
                                    args[intConstants[intConstants[7]]].equalsIgnoreCase(
                                            messages[intConstants[intConstants[3]]]) ? 1
                                            : 0)
                                    ? 1 : 0))) {
                        // FileUtils.setPreGame receives the player, then the matching reply is
                        // sent.
                        FileUtils.setPreGame(player);
                        player.sendMessage(messages[intConstants[intConstants[96]]]);
                        SumoCommand.stringConstants[intConstants[98]].length();
                        // isNonZero here tests the whole masked value, not one bit as the return
                        // expressions do.
                        if (SumoCommand.isNonZero((intConstants[130]
                                + intConstants[62]
                                - intConstants[22]
                                + intConstants[151]
                                ^ intConstants[72]
                                + intConstants[158]
                                - intConstants[68]
                                + intConstants[78])
                                & (intConstants[159]
                                ^ intConstants[108]
                                ^ SumoCommand.stringConstants[intConstants[101]].length()
                                ^ -SumoCommand.stringConstants[intConstants[106]].length()))) {
                            return ((intConstants[122]
                                    ^ intConstants[160]
                                    ^ (intConstants[73]
                                    ^ intConstants[135]))
                                    & (intConstants[161]
                                    ^ intConstants[55]
                                    ^ (intConstants[13]
                                    ^ intConstants[162])
                                    ^ -SumoCommand.stringConstants[intConstants[108]].length())
                                    & 1) != 0;
                        }
                    } else if (SumoCommand.isNonZero(
                            (SumoCommand.isNonZeroFlag(
                                    args[intConstants[intConstants[7]]].equalsIgnoreCase(
                                            messages[intConstants[intConstants[61]]]) ? 1
                                            : 0)
                                    ? 1 : 0))) {
                        // FileUtils.setLobby receives the player, then the matching reply is sent.
                        FileUtils.setLobby(player);
                        player.sendMessage(messages[intConstants[intConstants[98]]]);
                        SumoCommand.stringConstants[intConstants[110]].length();
                        // The negated XOR group is non-negative only when the group is zero or
                        // negative, with Integer.MIN_VALUE as the exception because its negation
                        // stays negative. When the test holds, the bit below is returned.
                        if (SumoCommand.isNotNegative(-(intConstants[2]
                                ^ intConstants[84]
                                ^ (intConstants[163]
                                ^ intConstants[104])))) {
                            return ((intConstants[56]
                                    ^ intConstants[159]
                                    ^ (intConstants[164]
                                    ^ intConstants[40]))
                                    & (intConstants[72]
                                    ^ intConstants[148]
                                    ^ (intConstants[90]
                                    ^ intConstants[58])
                                    ^ -SumoCommand.stringConstants[intConstants[115]].length())
                                    & 1) != 0;
                        }
                    } else if (SumoCommand.isNonZero(SumoCommand.isNonZeroFlag(args[intConstants[intConstants[7]]].equalsIgnoreCase(messages[intConstants[intConstants[101]]])
                            ? 1 : 0) ? 1 : 0)) {
                        // FileUtils.setMainLobby receives the player, then the matching reply is
                        // sent.
                        FileUtils.setMainLobby(player);
                        player.sendMessage(messages[intConstants[intConstants[106]]]);
                        SumoCommand.stringConstants[intConstants[123]].length();
                        if (SumoCommand.isNegative(SumoCommand.stringConstants[intConstants[126]].length())) {
                            return ((intConstants[115]
                                    ^ intConstants[31])
                                    & (intConstants[71]
                                    ^ intConstants[124]
                                    ^ intConstants[6])
                                    & 1) != 0;
                        }
                    }
                } else if (SumoCommand.isNonZero(SumoCommand.isNonZeroFlag(args[intConstants[intConstants[1]]].equalsIgnoreCase(messages[intConstants[intConstants[108]]])
                        ? 1 : 0) ? 1 : 0)) {
                    // Joining is refused unless SumoState.getState() returns the very object
                    // SumoState.Lobby; in that case the player gets a reply and the method returns
                    // without joining.
                    if (SumoCommand.isNonZero(SumoCommand
                            .isNotIdenticalFlag(SumoState.getState(), SumoState.Lobby) ? 1 : 0)) {
                        player.sendMessage(
                                SumoCommand.messages[intConstants[intConstants[110]]]);
                        return intConstants[intConstants[7]] != 0;
                    }
                    // The state test above is the only guard before this call to
                    // SumoJoinEvent.Join.
                    SumoJoinEvent.Join(player);
                    SumoCommand.stringConstants[intConstants[129]].length();
                    if (SumoCommand.isNotNull(null)) {
                        return ((intConstants[78]
                                ^ intConstants[158])
                                & (intConstants[165]
                                ^ intConstants[166]
                                ^ intConstants[6])
                                & 1) != 0;
                    }
                } else if (SumoCommand.isNonZero(SumoCommand.isNonZeroFlag(args[intConstants[intConstants[1]]].equalsIgnoreCase(messages[intConstants[intConstants[115]]])
                        ? 1 : 0) ? 1 : 0) && (!SumoCommand.isNonZero(SumoCommand.isZeroFlag(player.hasPermission(
                        SumoCommand.messages[intConstants[intConstants[123]]]) ? 1
                        : 0) ? 1 : 0)
                        || SumoCommand.isNonZero(SumoCommand.isNonZeroFlag(
                        player.hasPermission(SumoCommand.messages[intConstants[intConstants[126]]])
                                ? 1 : 0) ? 1 : 0))) {
                    // Reached when the first argument names the menu and the player holds either
                    // of the two permission nodes. The negated isZeroFlag test amounts to holding
                    // the first node.
                    player.openInventory(SumoMenu.inv);
                    SumoCommand.stringConstants[intConstants[0]].length();
                    // Each successful open starts its own repeating task, which keeps refreshing
                    // the menu while it stays open.
                    new BukkitRunnable() {
                        public void run() {
                            // The check runs before each refresh, so the task cancels itself on
                            // the first run after the player closes SumoMenu.inv or switches to
                            // another inventory.
                            if (!SumoMenu.inv.equals(player.getOpenInventory().getTopInventory())) {
                                cancel();
                                return;
                            }
                            SumoMenu.setSumoItems();
                        }
                    }.runTaskTimer(JavaPlugin.getPlugin(Sumo.class), 20L, 1L);
                    SumoCommand.stringConstants[intConstants[167]].length();
                }
            }
        }
        // Shared exit for non-player senders and every branch that did not return earlier; its
        // value is the table slot named by intConstants[1].
        return intConstants[intConstants[1]] != 0;
    }

    // Fills the initial table of integer constants.
    private static void initIntValues() {
        // Builds all 186 slots from literal arithmetic and string lengths. Slot 8 becomes 2 from "
        // ".length(), the value that decryptDes and decryptEmptyKey pass as the Cipher mode.
        intConstants = new int[186];
        intConstants[0] = 0xe4 ^ 0xc1;
        // The parentheses make this an AND of two XOR groups, and -" ".length() is -1, since " "
        // has length 1.
        intConstants[1] = (0xd1 ^ 0x9b ^ (0x41 ^ 0x1e)) & ("  ".length() ^ (0xb8 ^ 0xaf) ^ -" ".length());
        intConstants[2] = 0xb2 ^ 0x8a;
        intConstants[3] = 0x76 ^ 0x73 ^ (0x5f ^ 0x43);
        intConstants[4] = 1 ^ 0x66;
        intConstants[5] = 0xc1 ^ 0x87;
        // These four slots come from string lengths: -1 here, then 1, 2 and 3 on the next three
        // lines.
        intConstants[6] = -" ".length();
        intConstants[7] = " ".length();
        intConstants[8] = "  ".length();
        intConstants[9] = "   ".length();
        intConstants[10] = 0x80 ^ 0x84;
        intConstants[11] = 119 + 44 - 72 + 53;
        intConstants[12] = (0x1b ^ 0x78) + (0xa3 ^ 0xb0) - (0x2c ^ 0x76) + (0xff ^ 0x90);
        intConstants[13] = (0xd ^ 0x1e) + (0x16 ^ 0x7a) - (0xd4 ^ 0xa1) + (137 + 71 - 156 + 108);
        intConstants[14] = 0x8e ^ 0xc0;
        intConstants[15] = (4 ^ 0x14) + (0x16 ^ 0x36) - -(0x39 ^ 0x12) + (0x30 ^ 0x17);
        // Addition groups before ^, so this XORs the sum 2 + 151 - 9 + 40 with the sum 101 + 76 -
        // 77 + 37.
        intConstants[16] = 2 + 151 - 9 + 40 ^ 101 + 76 - 77 + 37;
        intConstants[17] = (0xa8 ^ 0x93) + (0xc6 ^ 0xa7) - (0x20 ^ 0x2f) + (0x2f ^ 0x3e);
        intConstants[18] = 98 + 25 - 96 + 139;
        intConstants[19] = 0x3b ^ 0x3e;
        intConstants[20] = 126 + 158 - 102 + 5;
        intConstants[21] = 80 + 126 - 19 + 3;
        intConstants[22] = 0x63 ^ 0x65;
        intConstants[23] = 118 + 54 - 88 + 58 ^ 114 + 100 - 63 + 10;
        intConstants[24] = 30 + 109 - 34 + 29 ^ 51 + 115 - 70 + 81;
        intConstants[25] = 6 ^ 0x33;
        intConstants[26] = 0xb ^ 0x55;
        intConstants[27] = 0x47 ^ 0xc ^ (0x63 ^ 0x56);
        intConstants[28] = 0x83 ^ 0xaf;
        intConstants[29] = 46 + 76 - 22 + 34;
        intConstants[30] = 0xef ^ 0x8a;
        intConstants[31] = 0x54 ^ 0x53;
        intConstants[32] = 9 ^ 0x69;
        // Subtracting -11 adds 11 to the first sum before the XOR is taken.
        intConstants[33] = 7 + 83 - -11 + 33 ^ 35 + 2 - 26 + 131;
        intConstants[34] = 85 + 98 - 109 + 69;
        intConstants[35] = 99 + 97 - 95 + 34;
        intConstants[36] = 5 ^ 0x19 ^ (0x27 ^ 0x32);
        intConstants[37] = 0x87 ^ 0x8a;
        intConstants[38] = 0xdd ^ 0xab ^ (0x38 ^ 0x44);
        intConstants[39] = (0xe8 ^ 0x92) + (0x34 ^ 0x12) - (0x5a ^ 0x6c) + (0x2b ^ 0x64);
        intConstants[40] = 71 + 118 - 103 + 93;
        intConstants[41] = 0x72 ^ 0x50 ^ (0x93 ^ 0xba);
        intConstants[42] = 0xef ^ 0x8a ^ (0x4c ^ 0x3d);
        intConstants[43] = 114 + 168 - 115 + 88 ^ 22 + 117 - 52 + 64;
        // Unary minus negates the XOR result. Slots 47, 75, 103, 133, 150 and 157 are written the
        // same way.
        intConstants[44] = -(0xb0 ^ 0xaf);
        intConstants[45] = 0x5a ^ 0x55;
        intConstants[46] = 15 + 12 - 4 + 104 ^ (0x23 ^ 0x62);
        intConstants[47] = -(0x70 ^ 0x34 ^ (0xfc ^ 0xb4));
        intConstants[48] = 97 + 30 - 76 + 127 ^ 49 + 13 - -53 + 75;
        intConstants[49] = 4 ^ 0x6a;
        intConstants[50] = 62 + 155 - 214 + 164 ^ 161 + 186 - 159 + 9;
        intConstants[51] = 0x63 ^ 0x15 ^ (0x1b ^ 0x5f);
        intConstants[52] = 3 ^ 0x3c;
        intConstants[53] = 0xa6 ^ 0xa8;
        intConstants[54] = 43 + 84 - 92 + 106 + (0x95 ^ 0x83) - (0x3a ^ 0x20) + (0x93 ^ 0x9c);
        intConstants[55] = 142 + 36 - 74 + 46;
        intConstants[56] = 26 + 25 - 50 + 194 ^ 50 + 56 - 63 + 85;
        intConstants[57] = (3 ^ 0x21) + (0x60 ^ 7) - (5 ^ 0x76) + (0x5e ^ 0x25);
        intConstants[58] = 20 + 90 - 85 + 114 + (0x4d ^ 0x39) - (38 + 9 - -45 + 103) + (0x63 ^ 0x1d);
        intConstants[59] = 0x3c ^ 0x2c;
        intConstants[60] = 0x4d ^ 4;
        intConstants[61] = 4 ^ 0x25 ^ (0x1e ^ 0x24);
        intConstants[62] = 0xba ^ 0x97 ^ (0x2b ^ 0x17);
        intConstants[63] = 0x40 ^ 0x21;
        intConstants[64] = 0x2d ^ 0x48 ^ (7 ^ 0x70);
        intConstants[65] = 148 + 7 - 86 + 120;
        intConstants[66] = 0xb9 ^ 0x8f;
        intConstants[67] = 0x14 ^ 0x3e;
        intConstants[68] = 61 + 132 - 62 + 90 ^ 82 + 85 - 91 + 52;
        intConstants[69] = 0x8c ^ 0xac ^ (0x3d ^ 0x35);
        intConstants[70] = 0x5d ^ 0x7e ^ (0x5a ^ 0x6c);
        intConstants[71] = 0x40 ^ 0x11;
        intConstants[72] = 0x29 ^ 0x3a;
        intConstants[73] = 0x17 ^ 0x7c;
        intConstants[74] = 0x26 ^ 0x50;
        intConstants[75] = -(0x4f ^ 0 ^ (0x1d ^ 0x59));
        intConstants[76] = 0x6d ^ 0x5d;
        intConstants[77] = 0xc6 ^ 0xb5;
        intConstants[78] = 188 + 0 - 136 + 177 ^ 176 + 155 - 243 + 94;
        intConstants[79] = 0x66 ^ 0x3c ^ (0x7f ^ 0x33);
        intConstants[80] = 0x7a ^ 0 ^ (5 ^ 0x4c);
        intConstants[81] = (0x28 ^ 0x7a) + (0xb5 ^ 0xab) - (0xc2 ^ 0xa9) + (0xbf ^ 0xc1);
        intConstants[82] = 0x62 ^ 0x1b;
        intConstants[83] = 0x7f ^ 0x13;
        intConstants[84] = 0x1f ^ 0x7c ^ (0xb7 ^ 0xa0);
        intConstants[85] = 179 + 27 - 122 + 126 ^ 22 + 6 - -70 + 55;
        // ~0x1880 & 0x19a7 keeps the bits of 0x19a7 that are not set in 0x1880.
        intConstants[86] = 52 + 80 - 50 + 59 + (41 + 58 - 2 + 63) - (~0x1880 & 0x19a7) + (76 + 170 - 207 + 139);
        intConstants[87] = 70 + 97 - 121 + 97 ^ 48 + 112 - 80 + 72;
        intConstants[88] = 96 + 143 - 172 + 130;
        intConstants[89] = 93 + 115 - 125 + 72;
        intConstants[90] = (0x7f ^ 0x3c) + (0x4b ^ 0x1d) - (0x1c ^ 0x69) + (13 + 73 - 21 + 111);
        intConstants[91] = 89 + 148 - 92 + 12;
        intConstants[92] = 95 + 59 - -35 + 29 ^ 112 + 143 - 244 + 183;
        intConstants[93] = 0x52 ^ 0xd;
        intConstants[94] = 3 ^ 0x65;
        intConstants[95] = (0x53 ^ 0x66) + (0x3e ^ 0x74) - (0xa8 ^ 0x84) + (0x9e ^ 0xb2);
        intConstants[96] = 0x9d ^ 0x87;
        intConstants[97] = 152 + 12 - 151 + 154;
        intConstants[98] = 0x66 ^ 0x7a;
        intConstants[99] = 0x8d ^ 0x99 ^ (0x25 ^ 0xb);
        intConstants[100] = 87 + 99 - 55 + 44;
        intConstants[101] = 0x6e ^ 3 ^ (0xe0 ^ 0x90);
        intConstants[102] = 93 + 152 - 52 + 28 ^ 115 + 77 - 110 + 55;
        intConstants[103] = -(0x62 ^ 0x54);
        intConstants[104] = (0xd ^ 0x7e) + (0x22 ^ 0x40) - (61 + 5 - -81 + 31) + (0x1e ^ 0x6e);
        intConstants[105] = 0x6a ^ 0x25 ^ (0x35 ^ 0x17);
        intConstants[106] = 180 + 72 - 84 + 52 ^ 152 + 4 - -33 + 5;
        intConstants[107] = (0xbb ^ 0xa8) + (0x52 ^ 0x4c) - (3 ^ 0x33) + (96 + 97 - 97 + 52);
        intConstants[108] = 0x4b ^ 0x68 ^ (0x89 ^ 0xb5);
        intConstants[109] = 0x47 ^ 0x11;
        intConstants[110] = 0x46 ^ 0x66;
        intConstants[111] = 9 ^ 0x66;
        intConstants[112] = 83 + 4 - 20 + 66;
        intConstants[113] = (0xe5 ^ 0x98) + (0x5e ^ 0x34) - (36 + 8 - -6 + 85) + (0xf2 ^ 0xb1);
        intConstants[114] = 85 + 150 - 127 + 117 + (0x48 ^ 0x75) - (133 + 48 - -24 + 0) + (146 + 121 - 250 + 150);
        intConstants[115] = 7 ^ 0x26;
        intConstants[116] = 159 + 164 - 300 + 145;
        intConstants[117] = 151 + 70 - 113 + 66 + (0x98 ^ 0xb8) - (167 + 101 - 155 + 60) + (4 + 112 - -15 + 14);
        intConstants[118] = 131 + 42 - 169 + 144 + (140 + 111 - 224 + 178) - (20 + 233 - 99 + 86) + (0xf6 ^ 0x8c);
        intConstants[119] = 0xc0 ^ 0xaf ^ (0x2e ^ 0x33);
        intConstants[120] = 7 + 107 - 84 + 135 ^ 3 + 116 - 82 + 116;
        intConstants[121] = 7 + 19 - -98 + 22;
        intConstants[122] = 6 ^ 0x76;
        intConstants[123] = 0x67 ^ 0x45;
        intConstants[124] = 0xe0 ^ 0x89 ^ (0x2e ^ 0x30);
        intConstants[125] = 0x76 ^ 0x10 ^ (0x18 ^ 0x2b);
        intConstants[126] = 66 + 111 - 118 + 102 ^ 6 + 10 - -27 + 87;
        intConstants[127] = 120 + 97 - 216 + 184 + (0x4e ^ 0x1a) - (62 + 128 - 165 + 137) + (96 + 132 - 127 + 47);
        intConstants[128] = 108 + 12 - 41 + 62;
        intConstants[129] = 0x9b ^ 0xbf;
        intConstants[130] = 0xd9 ^ 0x8b ^ (0x48 ^ 0x5d);
        intConstants[131] = 0x4b ^ 0x33;
        intConstants[132] = (6 ^ 0x4a) + (0xd2 ^ 0x8a) - (0x17 ^ 0x48) + (0x1f ^ 0x5b);
        intConstants[133] = -(0x6d ^ 0x5c);
        intConstants[134] = 0xf2 ^ 0xb0;
        intConstants[135] = 0xc ^ 0x78 ^ (0x46 ^ 0x76);
        // The last term keeps the bits of the first XOR that the second XOR does not set, because
        // ~ flips every bit before the & is applied.
        intConstants[136] = (0x7f ^ 0x63) + (0x7b ^ 0x4b) - -(0x6f ^ 0x5b) + ((0x43 ^ 0x1c) & ~(0x31 ^ 0x6e));
        intConstants[137] = 154 + 111 - 175 + 125;
        intConstants[138] = 0x11 ^ 0x59;
        intConstants[139] = 0xf1 ^ 0xa8;
        intConstants[140] = 0x27 ^ 0x6b;
        intConstants[141] = 0xb ^ 0x61 ^ (0x54 ^ 0x62);
        intConstants[142] = (0xcd ^ 0xbc) + (4 ^ 0x59) - (158 + 71 - 168 + 104) + (0x3d ^ 0x62);
        intConstants[143] = 48 + 22 - -22 + 50;
        intConstants[144] = 25 + 126 - 69 + 47;
        intConstants[145] = ~0x12b6 & 0x13bf;
        intConstants[146] = (0xd5 ^ 0xb2) + (0x8a ^ 0x84) - -(0x7e ^ 0x6e) + (0x53 ^ 0x54);
        intConstants[147] = 30 + 157 - 150 + 172 ^ 110 + 14 - 81 + 102;
        intConstants[148] = 0xc ^ 0x38;
        intConstants[149] = 0xcc ^ 0x83;
        intConstants[150] = -(0x55 ^ 0x33);
        intConstants[151] = 62 + 68 - 33 + 156 ^ 101 + 77 - 136 + 111;
        intConstants[152] = 114 + 65 - 98 + 80 + (0x1e ^ 0x42) - (31 + 10 - -123 + 65) + (125 + 19 - -16 + 16);
        intConstants[153] = 0x72 ^ 0x2a;
        intConstants[154] = 79 + 131 - 49 + 11;
        intConstants[155] = 0xbb ^ 0x88 ^ (0xef ^ 0xbf);
        intConstants[156] = 0xdc ^ 0xc4 ^ (0x39 ^ 0x5c);
        intConstants[157] = -(0x7b ^ 0xc ^ (0x51 ^ 0x66));
        intConstants[158] = 0x9e ^ 0x98 ^ (0x4c ^ 0x36);
        intConstants[159] = 110 + 50 - 37 + 11 ^ 10 + 41 - -95 + 25;
        intConstants[160] = 0x66 ^ 0x43 ^ 59 + 20 - 77 + 125;
        intConstants[161] = (0x15 ^ 0x11) + (0x50 ^ 0x1b) - -(0xd4 ^ 0x9b) + (0x20 ^ 0x27);
        intConstants[162] = 119 + 155 - 182 + 64;
        intConstants[163] = 177 + 6 - 121 + 157;
        intConstants[164] = 84 + 40 - -15 + 9;
        intConstants[165] = 145 + 101 - 242 + 149;
        intConstants[166] = 11 + 115 - 116 + 172;
        intConstants[167] = 0x9f ^ 0xb4 ^ (0x4b ^ 0x46);
        intConstants[168] = 81 + 133 - 139 + 75 ^ 15 + 68 - 14 + 108;
        intConstants[169] = 44 + 46 - 50 + 103 ^ 13 + 154 - 93 + 92;
        intConstants[170] = 0x23 ^ 8;
        intConstants[171] = 0xb6 ^ 0x98;
        intConstants[172] = 0xc ^ 0x35;
        intConstants[173] = 0x73 ^ 0x48;
        intConstants[174] = 0xe8 ^ 0xa2 ^ (0xce ^ 0xb9);
        intConstants[175] = 2 ^ 0x43;
        intConstants[176] = 0x17 ^ 0x52;
        intConstants[177] = 0xff ^ 0xb5;
        intConstants[178] = 0x12 ^ 0x5f;
        intConstants[179] = 0x5a ^ 0x1b ^ (1 ^ 0x10);
        intConstants[180] = 0x17 ^ 0x45;
        intConstants[181] = 0xff ^ 0xa8;
        intConstants[182] = 0x20 ^ 0x7b;
        intConstants[183] = 62 + 98 - 11 + 24 ^ 135 + 14 - 78 + 125;
        intConstants[184] = 0x57 ^ 0x3d;
        intConstants[185] = 0x25 ^ 0x54;
    }

    /**
     * Flag form of isZero. True selects intConstants[7], false selects intConstants[1], and only
     * the low bit decides the result. onCommand uses it for the empty-argument check and for
     * permission tests it needs negated.
     */
    private static boolean isZeroFlag(final int n) {
        return ((SumoCommand.isZero(n) ? intConstants[7]
                : intConstants[1]) & 1) != 0;
    }

    /**
     * Fills stringConstants by calling decryptDes, xorDecode or decryptEmptyKey for each slot,
     * with the slot index taken from the initIntValues table. The two decryptors catch their own
     * exceptions and return null, so a failed slot stays null for later readers such as the length
     * reads in initIntDerived.
     */
    private static void initStringConstants() {
        // The array length is intConstants[119]. Any slot index at or past it would make class
        // initialization fail.
        stringConstants = new String[intConstants[119]];
        stringConstants[intConstants[1]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[7]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[8]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[9]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[10]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[19]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[22]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[31]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[33]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[36]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[38]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[41]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[48]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[37]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[53]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[45]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[59]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[62]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[64]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[72]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[42]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[70]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[79]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[87]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[92]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[3]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[96]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[61]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[98]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[101]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[106]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[108]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[110]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[115]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[123]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[126]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[129]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[0]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[167]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[168]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[69]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[169]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[67]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[170]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[28]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[159]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[171]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[23]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[76]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[16]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[51]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[80]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[148]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[25]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[66]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[24]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[2]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[172]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[99]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[173]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[120]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[174]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[46]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[52]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[147]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[175]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[134]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[56]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[135]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[176]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[5]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[130]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[138]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[60]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[177]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[85]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[140]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[178]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[14]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[149]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[179]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[71]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[180]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[78]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[102]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[125]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[109]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[181]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[153]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[139]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[160]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[182]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[141]] = SumoCommand.xorDecode("", "");
        stringConstants[intConstants[68]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[26]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[93]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[32]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[63]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[50]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[155]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[151]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[30]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[94]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[4]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[43]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[183]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[184]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[73]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[83]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[105]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[49]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[111]] = SumoCommand.decryptDes("", "");
        stringConstants[intConstants[122]] = SumoCommand.decryptEmptyKey("", "");
        stringConstants[intConstants[185]] = SumoCommand.decryptEmptyKey("", "");
    }

    /**
     * Plain == on ints. onCommand uses it to compare a computed value with a string length.
     */
    private static boolean isEqual(int i, int j) {
        return i == j;
    }

    /**
     * Hashes the UTF-8 key with the digest named by its literal, uses the whole hash as the secret
     * key, and decrypts the Base64-decoded data with the cipher named by its literals, returning
     * UTF-8 text. Only initStringConstants calls it, while intConstants[8] is 2, which is
     * Cipher.DECRYPT_MODE. The null return sits after the catch instead of inside it, with the
     * same effect as in the other decryptors: any exception prints its trace and yields null.
     */
    private static String decryptEmptyKey(String data, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[8], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Flag form of isAtLeast used for the argument-count test: onCommand enters the argument
     * branches when args.length is at least intConstants[intConstants[7]].
     */
    private static boolean isAtLeastFlag(int i, int j) {
        return ((isAtLeast(i, j) ? intConstants[7] : intConstants[1]) & 1) != 0;
    }

    /**
     * Strict comparison, so equal values give false, which ends the xorDecode loop once index
     * reaches the length.
     */
    private static boolean lessThan(int i, int j) {
        return i < j;
    }

    /**
     * Main wrapper in onCommand. A non-zero input selects intConstants[7], zero selects
     * intConstants[1], and the low bit of the selected value is returned. With those two slots
     * holding 1 and 0 it reproduces i != 0: input 1 selects 1 and returns true, and input 0
     * selects 0 and returns false.
     */
    private static boolean isNonZeroFlag(int i) {
        return ((isNonZero(i) ? intConstants[7] : intConstants[1]) & 1) != 0;
    }

    /**
     * Flag form of differs, used for the exact argument-count check in onCommand.
     */
    private static boolean differsFlag(final int n, final int n2) {
        return ((SumoCommand.differs(n, n2) ? intConstants[7]
                : intConstants[1]) & 1) != 0;
    }

    /**
     * Zero counts as not negative.
     */
    private static boolean isNotNegative(int value) {
        return value >= 0;
    }

    /**
     * Uses the same Base64-then-rotating-XOR decoding as xorDecode, but its start values come from
     * the double lookup intConstants[intConstants[1]] and its loop test goes through isLessFlag.
     * initMessages calls it after initIntDerived, so the derived table supplies both values. For
     * text "hi" with key "k", each char is XORed with 'k' in turn.
     */
    private static String xorDecodeChars(String string, final String key) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] encryptionChars = key.toCharArray();
        int encryptionCounter = intConstants[intConstants[1]];

        final char[] charArray;
        int i = (charArray = string.toCharArray()).length;
        int index = intConstants[intConstants[1]];

        while (SumoCommand.isNonZero(SumoCommand.isLessFlag(index, i) ? 1 : 0)) {
            final char c = charArray[index];
            sb.append((char)(c ^ encryptionChars[encryptionCounter % encryptionChars.length]));
            SumoCommand.stringConstants[intConstants[9]].length();
            ++encryptionCounter;
            ++index;
            SumoCommand.stringConstants[intConstants[10]].length();
            // Ends the decode with null when one entry's length equals the negated length of
            // another. Lengths are never negative, so this requires both to be 0, and initMessages
            // then stores the null in its message slot.
            if (SumoCommand.isEqual(SumoCommand.stringConstants[intConstants[19]].length(), -SumoCommand.stringConstants[intConstants[22]].length())) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
}
