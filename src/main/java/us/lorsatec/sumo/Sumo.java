/*
 * Plugin entry class. A static block builds four lookup tables in a fixed order, each read by the
 * next: integer constants, a decoded string table, indices, and command names. onEnable then
 * stores the singleton and registers the event listeners. It also binds the command executor to
 * the name from commandNames, sets the game state to Off, and writes the default and message
 * configs.
 */
package us.lorsatec.sumo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("unused")
public final class Sumo extends JavaPlugin implements Listener {
    
    private static Sumo instance;

    /**
     * Base64-decodes the message as UTF-8, then XORs each char with the password, cycling through
     * it from offset constants[0]. This means initConstants must have run first.
     */
    private static String xorDecode(String message, String password) {
        message = new String(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] pass = password.toCharArray();
        int j = constants[0];
        for (char c : message.toCharArray()) {
            result.append((char) (c ^ pass[j % pass.length]));
            j++;
        }
        return String.valueOf(result);
    }
    private static boolean isNotPositive(int value) {
        return value <= 0;
    }
    private static boolean isBelow(int value, int target) {
        return isLess(value, target);
    }
    private static boolean isNonZero(int value) {
        return value != 0;
    }
    private static boolean isLess(int value, int target) {
        return value < target;
    }

    /**
     * Every other initializer indexes into this table, so it has to be filled before any of them
     * runs.
     */
    private static void initConstants() {
        constants = new int[0xE];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 38;
        constants[3] = 34;
        constants[4] = 2;
        constants[5] = 3;
        constants[6] = 9;
        constants[7] = 57;
        constants[8] = 68;
        constants[9] = 116;
        constants[0xA] = -1;
        constants[0xB] = 4;
        constants[0xC] = 5;
        constants[0xD] = 8;
    }
    /**
     * Works like xorDecode, but the starting offset is indices[0], so initIndices must run before
     * this is called.
     */
    private static String xorDecodeTable(String message, String password) {
        message = new String(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] pass = password.toCharArray();
        int j = indices[constants[0]];
        for (char c : message.toCharArray()) {
            result.append((char) (c ^ pass[j % pass.length]));
            j++;
        }
        return String.valueOf(result);
    }
    private static int[] indices;
    private static String[] commandNames;
    /**
     * The array has constants[0xC] = 5 slots, and slots 0, 1, 2, 3 and constants[11] = 4 are
     * filled, one decode call per slot.
     */
    private static void initStringTable() {
        stringTable = new String[constants[0xC]];
        stringTable[constants[0]] = xorDecode("", "");
        stringTable[constants[1]] = decryptDefault("", "");
        stringTable[constants[4]] = decryptDes("", "");
        stringTable[constants[5]] = decryptDes("", "");
        stringTable[constants[11]] = decryptDes("", "");
    }
    private static String[] stringTable ;
    /**
     * The array is sized by indices[1]. Slot indices[0] holds stringTable entry 2 XOR-decoded with
     * entry 3 as the password.
     */
    private static void initCommandNames() {
        commandNames = new String[indices[1]];
        commandNames[indices[0]] = xorDecodeTable(stringTable[constants[4]], stringTable[constants[5]]);
    }

    
    static {
    	initConstants();
    	initStringTable();
    	initIndices();
    	initCommandNames();
    }
    
    public void onEnable() {
        // The instance is set first so that getInstance returns this plugin for everything that
        // runs afterwards.
        instance = this;
        load();
        SumoState.setState(SumoState.Off);
        saveDefaultConfig();
        SumoUtils.saveMessageConfig();
    }

    public void onDisable() {
    }
    
    private static int[] constants;
    
    /**
     * Two entries: indices[0] = (9 ^ 57) & (68 ^ 116 ^ -1) = 48 & ~48 = 0. indices[1] is the
     * length of stringTable entry 4.
     */
    private static void initIndices() {
        indices = new int[constants[4]];
        indices[constants[0]] = (constants[6] ^ constants[7]) & (constants[8] ^ constants[9] ^ constants[10]);
        indices[constants[1]] = stringTable[constants[11]].length();
    }

    /**
     * Returns null until onEnable has run.
     */
    public static Sumo getInstance() {
        return instance;
    }

    public void load() {
        PluginManager pluginManager = Bukkit.getPluginManager();
        // Event Listeners
        pluginManager.registerEvents(this, this);
        pluginManager.registerEvents(new SumoListener(), this);
        pluginManager.registerEvents(new SumoMenu(), this);

        // The command name comes from the table built in the static block, and SumoCommand handles
        // its execution.
        getCommand(commandNames[indices[0]]).setExecutor(new SumoCommand());
    }

    /**
     * The mode constants[4] is 2, which is Cipher.DECRYPT_MODE. Any exception is printed and the
     * method returns null.
     */
    private static String decryptDefault(String strToDecrypt, String secret) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[4], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String strToDecrypt, String secret) {
        try {
            // The key is the digest truncated to constants[0xD] = 8 bytes, which is the key length
            // DES requires.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), constants[0xD]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[4], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
