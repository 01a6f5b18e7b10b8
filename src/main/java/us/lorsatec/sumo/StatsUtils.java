/*
 * Keeps per-player YAML stat files in the plugin's data folder, and builds the lookup tables that
 * supply their file names and keys when the class loads. A static initializer fills an integer
 * table, decodes a first string table with XOR or DES routines, rebuilds the integer table, then
 * fills a second string table with XOR or cipher routines. createPlayer writes a new file with a
 * starting value only when none exists. addWins loads the file, increments a stored integer and
 * saves it. Both rely on the initializer, which the JVM runs before either method can be called.
 */
package us.lorsatec.sumo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * All members are static, so every caller shares the tables; the initializer fills them once, and
 * no per-player state is kept between calls.
 */
public class StatsUtils {

	// Lookup table of integer constants, rebuilt in two passes during class init
	private static int[] numbers;
	// Encrypted string table, replaced by the decrypted strings during class init
	private static String[] strings;

	static {
		// These steps must run in this order: every later step indexes through numbers,
		// initEncryptedStrings places its entries through it, initIndexTable reads lengths of
		// strings that step produced, and initDecryptedStrings fills the slots that addWins and
		// createPlayer read.
		initConstantTable();
		initEncryptedStrings();
		initIndexTable();
		initDecryptedStrings();
	}

	private static boolean isGreater(int first, int second) {
		return first > second;
	}

	// Base64-decodes the input, then XORs it with the repeating key
	private static String xorDecodeChecked(String encoded, String key) {
		// The Base64 bytes are read back as UTF-8 text before the XOR, so the key works on chars,
		// not raw bytes.
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		// The key position and the text position start from the same table entry and advance
		// together, so each char pairs with the key char at the same offset modulo the key length.
		int keyIndex = numbers[numbers[1]];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int index = numbers[numbers[1]];
		while (isNonZero(isLessWrapped(index, length) ? 1 : 0)) {
			char c = chars[index];
			// XOR is its own inverse: char 0x41 with key char 0x42 gives 0x03, and 0x03 with 0x42
			// gives 0x41 back; with a two-char key and both indexes starting at 0, text positions
			// 0, 1, 2, 3 use key positions 0, 1, 0, 1.
			builder.append((char) (c ^ keyChars[(keyIndex % keyChars.length)]));
			strings[numbers[25]].length();
			keyIndex++;
			index++;
			strings[numbers[26]].length();
			"".length();
			// When this length comparison holds, the method returns null instead of a partial
			// result, so callers can receive null.
			if (isGreater(strings[numbers[27]].length(),
					numbers[28] + numbers[29] - numbers[30] + numbers[31] ^ numbers[32] + numbers[33] - numbers[34] + numbers[35])) {
				return null;
			}
		}
		return String.valueOf(builder);
	}

	// Base64-decodes the input, then XORs it with the repeating key
	private static String xorDecode(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = numbers[1];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int index = numbers[1];
		// Same loop as xorDecodeChecked, but with a direct bounds check, and the start index is
		// read from numbers[1] directly rather than through another entry.
		while (isLess(index, length)) {
			char c = chars[index];
			builder.append((char) (c ^ keyChars[(keyIndex % keyChars.length)]));
			"".length();
			keyIndex++;
			index++;
			"".length();
			if (" ".length() == 0) {
				return null;
			}
		}
		return String.valueOf(builder);
	}

	private static String decryptAesSha(String encoded, String key) {
		try {
			// The key bytes are the whole digest of the key's UTF-8 text, so the digest length
			// fixes the key length; the digest name, key algorithm and cipher transformation all
			// come from the string table.
			SecretKeySpec keySpec = new SecretKeySpec(
					MessageDigest.getInstance(strings[numbers[22]]).digest(key.getBytes(StandardCharsets.UTF_8)),
					strings[numbers[23]]);
			Cipher cipher = Cipher.getInstance(strings[numbers[24]]);
			// The cipher mode comes from the integer table; any failure in digest lookup, key
			// setup, Base64 decoding or doFinal is printed and becomes a null return.
			cipher.init(numbers[numbers[3]], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds a replacement integer table whose slots are addressed through its own entries, and
	 * fills them from XOR and add/subtract combinations and from lengths of entries in the string
	 * table.
	 */
	private static void initIndexTable() {
		// The new length is read from the old table before the field is reassigned, since Java
		// evaluates the right side first.
		numbers = new int[numbers[9]];
		numbers[numbers[1]] = (numbers[39] ^ numbers[40]) & (numbers[41] ^ numbers[42] ^ numbers[43]);
		numbers[numbers[2]] = strings[numbers[44]].length();
		numbers[numbers[3]] = strings[numbers[45]].length();
		numbers[numbers[4]] = strings[numbers[46]].length();
		numbers[numbers[5]] = numbers[47] ^ numbers[48] ^ (numbers[49] ^ numbers[50]);
		numbers[numbers[6]] = numbers[51] ^ numbers[40] ^ (numbers[27] ^ numbers[52]);
		numbers[numbers[7]] = numbers[53] ^ numbers[54] ^ (numbers[55] ^ numbers[56]);
		numbers[numbers[0]] = numbers[37] + numbers[57] - numbers[43] + numbers[58] ^ numbers[59] + numbers[5] - numbers[60] + numbers[61];
		numbers[numbers[8]] = numbers[59] ^ numbers[62] ^ (numbers[23] ^ numbers[9]);
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static String decryptDes(String encoded, String key) {
		try {
			// Unlike decryptAesSha, the digest is cut to a fixed length by Arrays.copyOf, which
			// truncates a longer digest and zero-pads a shorter one; for example, a 20-byte digest
			// copied to 8 bytes keeps its first 8.
			SecretKeySpec keySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
							numbers[8]),
					"DES");
			// The transformation names only the algorithm, so the provider's default mode and
			// padding apply.
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(numbers[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String decryptDesDefault(String encoded, String key) {
		try {
			// Uses the whole digest as the key, like decryptAesSha, but reads the mode from
			// numbers[3] directly instead of through another entry.
			SecretKeySpec keySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(numbers[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void addWins(Player player) {
		// The file name is a table prefix, then the player's name, then a table suffix. Two
		// players with the same name therefore share one file, and a name change starts a new
		// file.
		File file = new File(Sumo.getInstance().getDataFolder().getPath(), String
				.valueOf(new StringBuilder(strings[numbers[numbers[4]]]).append(player.getName()).append(strings[numbers[numbers[5]]])));
		// loadConfiguration yields an empty configuration when the file is missing, so getInt
		// returns its default 0 and the first call writes 1.
		FileConfiguration fc = YamlConfiguration
				.loadConfiguration(file);
		int wins = fc.getInt(strings[numbers[numbers[6]]]);
		wins++;
		fc.set(strings[numbers[numbers[7]]], wins);
		// A failed save is printed and swallowed, so the caller cannot tell that the increment was
		// lost.
		try {
			fc.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the 64-entry integer table from literal arithmetic, XOR and lengths of space strings,
	 * so it holds the same values on every load; the other methods mostly use its entries as
	 * indexes into itself or into strings.
	 */
	private static void initConstantTable() {
		numbers = new int[64];
		numbers[0] = 0x37 ^ 0x65 ^ (0x92 ^ 0xc7);
		numbers[1] = (0x7a ^ 0x43 ^ (0x1a ^ 0x35)) & (41 + 113 - 62 + 72 ^ 128 + 137 - 115 + 28 ^ -" ".length());
		numbers[2] = " ".length();
		numbers[3] = "  ".length();
		numbers[4] = "   ".length();
		numbers[5] = 0x6e ^ 0x47 ^ (0xb3 ^ 0x9e);
		numbers[6] = 0xb0 ^ 0xb5;
		numbers[7] = 0x1d ^ 0x33 ^ (0x4d ^ 0x65);
		numbers[8] = 0x49 ^ 0x1a ^ (0x59 ^ 2);
		numbers[9] = 0xe ^ 4 ^ "   ".length();
		numbers[10] = 0x81 ^ 0x8b;
		numbers[11] = 0x46 ^ 0x4d;
		numbers[12] = 0x90 ^ 0x9c;
		numbers[13] = 0x15 ^ 0x18;
		numbers[14] = 46 + 100 - 113 + 96 ^ 68 + 18 - -31 + 26;
		numbers[15] = 0x5a ^ 4;
		numbers[16] = 0x63 ^ 0x36 ^ (0x53 ^ 0x47);
		numbers[17] = 0x46 ^ 0x40 ^ (0xe6 ^ 0xb7);
		numbers[18] = 0xd3 ^ 0x87;
		numbers[19] = 0x29 ^ 0x36 ^ (0x84 ^ 0x8b) & ~(0x6e ^ 0x61);
		numbers[20] = 0x18 ^ 0x29 ^ (0x18 ^ 0x17);
		numbers[21] = -(0xf2 ^ 0xb0 ^ (0x56 ^ 0x24));
		numbers[22] = 97 + 91 - 71 + 22 ^ 68 + 47 - 14 + 31;
		numbers[23] = 9 ^ 0x7b ^ (0x79 ^ 0x1b);
		numbers[24] = 0xd9 ^ 0xa7 ^ (0x29 ^ 0x46);
		numbers[25] = 0xd6 ^ 0xb8 ^ (0x58 ^ 0x24);
		numbers[26] = 164 + 51 - 69 + 38 ^ 121 + 123 - 176 + 103;
		numbers[27] = 0x72 ^ 0x66;
		numbers[28] = 0xf5 ^ 0x9a ^ (0xcd ^ 0xc3);
		numbers[29] = 0x3b ^ 0x43;
		numbers[30] = (0xef ^ 0xb6) + (0x63 ^ 0x3b) - (0x6c ^ 0x2a) + (0x49 ^ 0x78);
		numbers[31] = 0x1a ^ 0x4a;
		numbers[32] = 155 + 117 - 222 + 153 ^ 3 + 92 - -5 + 48;
		numbers[33] = 0x7d ^ 0x4d;
		numbers[34] = 0xad ^ 0x9a;
		numbers[35] = 5 ^ 0x34;
		numbers[36] = 0x3a ^ 0x2f;
		numbers[37] = 0x56 ^ 0x21 ^ (0xf8 ^ 0x99);
		numbers[38] = 0x47 ^ 0x25 ^ (0x7b ^ 0xe);
		numbers[39] = 0x13 ^ 0x1d ^ (0x45 ^ 0x3c);
		numbers[40] = 42 + 123 - 40 + 2;
		numbers[41] = 47 + 120 - 165 + 155;
		numbers[42] = 62 + 31 - 25 + 81;
		numbers[43] = -" ".length();
		numbers[44] = 0xa8 ^ 0xb0;
		numbers[45] = 0 ^ 0x19;
		numbers[46] = 66 + 21 - 64 + 146 ^ 54 + 138 - 98 + 85;
		numbers[47] = 93 + 88 - 177 + 124 ^ 97 + 44 - 139 + 173;
		numbers[48] = 154 + 41 - 72 + 41 ^ 91 + 47 - 105 + 99;
		numbers[49] = (0xdc ^ 0xbb) + (8 ^ 0x72) - (28 + 171 - 6 + 0) + (91 + 47 - 72 + 93);
		numbers[50] = (0x2f ^ 0x4c) + (156 + 29 - 70 + 60) - (~0x1010 & 0x111b) + (150 + 75 - 65 + 13);
		numbers[51] = 7 ^ 0x75;
		numbers[52] = 0x8a ^ 0x96;
		numbers[53] = 0xee ^ 0xa0;
		numbers[54] = 44 + 209 - 161 + 149 ^ 62 + 120 - 107 + 55;
		numbers[55] = 8 + 55 - -43 + 23;
		numbers[56] = (0xde ^ 0xb0) + (0x55 ^ 0x51) - (0xf3 ^ 0xa7) + (4 + 83 - 50 + 119);
		numbers[57] = 0x7a ^ 0x4c;
		numbers[58] = 227 + 173 - 199 + 43 ^ 18 + 20 - -85 + 33;
		numbers[59] = 9 + 73 - -51 + 6;
		numbers[60] = 0xc4 ^ 0xba ^ (0x43 ^ 8);
		numbers[61] = 100 + 209 - 232 + 173 ^ 25 + 154 - 177 + 160;
		numbers[62] = 41 + 37 - -39 + 37;
		numbers[63] = 0x6c ^ 0x77;
	}

	// True when the object is not null
	private static boolean isPresent(Object object) {
		// The answer is the low bit of the table entry picked by the null check, so it depends on
		// the table contents at call time.
		int i;
		if (isNotNull(object)) {
			i = numbers[2];
			"".length();
			if (null != null) {
				return ((0xc ^ 0x1b) & ~(0x77 ^ 0x60) & 1) != 0;
			}
		} else {
			i = numbers[1];
		}
		return (i & 1) != 0;
	}

	private static boolean isLess(int first, int second) {
		return first < second;
	}

	private static void initEncryptedStrings() {
		// The array size comes from the table; slots not assigned below stay null.
		strings = new String[numbers[63]];
		strings[numbers[1]] = decryptDes(
				"", "");
		strings[numbers[2]] = decryptDesDefault(
				"", "");
		strings[numbers[3]] = decryptDesDefault(
				"", "");
		strings[numbers[4]] = xorDecode("", "");
		strings[numbers[5]] = decryptDesDefault(
				"", "");
		strings[numbers[6]] = decryptDes(
				"", "");
		strings[numbers[7]] = decryptDesDefault(
				"", "");
		strings[numbers[0]] = xorDecode("", "");
		strings[numbers[8]] = decryptDes(
				"", "");
		strings[numbers[9]] = decryptDes(
				"", "");
		strings[numbers[10]] = xorDecode("",
				"");
		strings[numbers[11]] = decryptDes(
				"", "");
		strings[numbers[12]] = decryptDes(
				"", "");
		strings[numbers[13]] = decryptDes(
				"", "");
		strings[numbers[14]] = decryptDesDefault(
				"", "");
		strings[numbers[22]] = decryptDesDefault(
				"", "");
		strings[numbers[23]] = xorDecode("", "");
		strings[numbers[24]] = decryptDes(
				"", "");
		strings[numbers[25]] = decryptDesDefault(
				"", "");
		strings[numbers[26]] = decryptDesDefault(
				"", "");
		strings[numbers[27]] = decryptDesDefault("", "");
		strings[numbers[36]] = decryptDesDefault(
				"", "");
		strings[numbers[37]] = decryptDesDefault(
				"", "");
		strings[numbers[38]] = decryptDesDefault(
				"", "");
		strings[numbers[44]] = xorDecode("", "");
		strings[numbers[45]] = decryptDesDefault("", "");
		strings[numbers[46]] = decryptDesDefault(
				"", "");
	}

	private static String decryptAesPadded(String encoded, String key) {
		try {
			// Like decryptDes, the digest is cut or zero-padded by Arrays.copyOf, but here the
			// length, digest name, key algorithm and transformation all come from the tables.
			SecretKeySpec keySpec = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance(strings[numbers[36]])
									.digest(key.getBytes(StandardCharsets.UTF_8)),
							numbers[numbers[8]]),
					strings[numbers[37]]);
			Cipher cipher = Cipher.getInstance(strings[numbers[38]]);
			cipher.init(numbers[numbers[3]], keySpec);
			return new String(
					cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// Same result as isLess, routed through a flag value
	private static boolean isLessWrapped(int first, int second) {
		int i;
		if (isLess(first, second)) {
			i = numbers[2];
			"".length();
			if (-" ".length() != -" ".length()) {
				return ((0xce ^ 0xc6) & ~(0x92 ^ 0x9a) & 1) != 0;
			}
		} else {
			i = numbers[1];
		}
		return (i & 1) != 0;
	}

	public static void createPlayer(Player player) {
		// Builds the same prefix, player name and suffix path as addWins, using slots filled by
		// initDecryptedStrings.
		File file = new File(Sumo.getInstance().getDataFolder().getPath(), String
				.valueOf(new StringBuilder(strings[numbers[numbers[1]]]).append(player.getName()).append(strings[numbers[numbers[2]]])));
		FileConfiguration fc = YamlConfiguration
				.loadConfiguration(file);
		// An existing file is left untouched, so repeated calls never reset stored stats.
		if (isNonZero(file.exists() ? 1 : 0)) {
			return;
		}
		try {
			// A new file gets a single key whose starting value is taken from the integer table.
			fc.set(strings[numbers[numbers[3]]], numbers[numbers[1]]);
			fc.save(file);
		} catch (IOException e) {
			e.printStackTrace();
			// On a failed save the error is printed and the method returns; if nothing was
			// written, the next call finds no file and tries again.
			return;
		}
		strings[numbers[14]].length();
		"".length();
		if (isNonNegative(
				-(numbers[15] + numbers[16] - numbers[17] + numbers[18] ^ numbers[19] + numbers[20] - numbers[21] + numbers[12])))
			return;
	}

	private static boolean isNotNull(Object object) {
		return object != null;
	}

	private static boolean isNonNegative(int value) {
		return value >= 0;
	}

	private static void initDecryptedStrings() {
		// The length is read through the integer table before the field is replaced. decryptAesSha
		// fills three slots, xorDecodeChecked two and decryptAesPadded two; createPlayer reads the
		// first three slots and addWins the next four.
		strings = new String[numbers[numbers[0]]];
		strings[numbers[numbers[1]]] = decryptAesSha(strings[numbers[1]], strings[numbers[2]]);
		strings[numbers[numbers[2]]] = decryptAesSha(strings[numbers[3]], strings[numbers[4]]);
		strings[numbers[numbers[3]]] = decryptAesSha(strings[numbers[5]], strings[numbers[6]]);
		strings[numbers[numbers[4]]] = xorDecodeChecked(strings[numbers[7]], strings[numbers[0]]);
		strings[numbers[numbers[5]]] = xorDecodeChecked(strings[numbers[8]], strings[numbers[9]]);
		strings[numbers[numbers[6]]] = decryptAesPadded(strings[numbers[10]], strings[numbers[11]]);
		strings[numbers[numbers[7]]] = decryptAesPadded(strings[numbers[12]], strings[numbers[13]]);
	}
}
