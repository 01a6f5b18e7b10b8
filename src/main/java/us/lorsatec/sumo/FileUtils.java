/*
 * Keeps named map positions for the game in a YAML file in the plugin's data folder: the lobby,
 * the main lobby, the pre-game point, and a first and a second spawn. Each setter copies the
 * player's world name and coordinates (the spawns also yaw and pitch) into the shared cfg under
 * fixed keys, then saves the file. The getters and teleport methods read such entries back into a
 * Location. The keys and the file name are not literals but entries of stringTable, reached as
 * stringTable[indexTable[constantTable[n]]]. The static initialiser builds these tables in a fixed
 * order before it sets file and cfg, so no public method can run until that work is done.
 */
package us.lorsatec.sumo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Every member is static, so one cfg and one file serve all callers in the plugin. Class
 * initialisation runs on first use and does the table building and file loading described at the
 * top of the file.
 */
public class FileUtils {
	/**
	 * Positions into stringTable, filled by initIndexTable. Config keys are never looked up by
	 * their slot in stringTable directly. They go through this table, so reordering either table
	 * means updating both together.
	 */
	private static int[] indexTable;
	/**
	 * Fixed integers used as array sizes, array positions and operands by every other method. It
	 * is filled first because initIndexTable, initStringTable and the decoders all read it.
	 */
	private static int[] constantTable;
	/**
	 * Assigned twice during class initialisation. initEncryptedStrings fills a first array whose
	 * lengths feed initIndexTable. initStringTable then replaces it with an array sized by
	 * indexTable, whose slots give the config keys and the file name.
	 */
	private static String[] stringTable;
	/**
	 * Public and mutable, shared by every setter and getter. Setters change it in memory, and only
	 * saveCfg writes those changes to disk.
	 */
	public static FileConfiguration cfg;
	/**
	 * The YAML file inside the plugin's data folder, named by a stringTable entry. saveCfg writes
	 * to it and the static initialiser reads it.
	 */
	public static File file;
	
	/**
	 * Returns false only for 0; every other value, negative ones included, gives true.
	 * decodeXorString uses it as the loop test.
	 */
	private static boolean isNonZero(int value) {
		switch (value) {
		case 0:
			return false;
		}
		return true;
	}
	
	/**
	 * Strictly greater than zero, so 0 returns false.
	 */
	private static boolean isPositive(int value) {
		return value > 0;
	}
	
	/**
	 * Strict comparison; equal values return false, which is what stops the decode loops at the
	 * end of the array.
	 */
	private static boolean isLess(int left, int right) {
		return left < right;
	}
	
	/**
	 * Chooses constantTable[1] when left < right and constantTable[0] otherwise, then tests the
	 * chosen entry against zero. It agrees with isLess only as long as constantTable[1] is nonzero
	 * and constantTable[0] is zero.
	 */
	private static boolean isLessThanFlag(int left, int right) {
		switch (isLess(left, right) ? constantTable[1] : constantTable[0]) {
		case 0:
			return false;
		}
		return true;
	}

	private static boolean isNotNull(Object object) {
		return object != null;
	}
	
	static {
		// The order matters. initEncryptedStrings reads constantTable. initIndexTable reads
		// constantTable and the lengths of the first stringTable entries. initStringTable reads
		// indexTable to size and fill its array. Swapping any two steps would read a null table.
		FileUtils.initConstantTable();
		FileUtils.initEncryptedStrings();
		FileUtils.initIndexTable();
		FileUtils.initStringTable();
		// The file name comes from stringTable, so this line must follow the four table builders.
		// Sumo.getInstance() is called during class initialisation, so the first use of FileUtils
		// must come after that call can return the plugin.
		file = new File(Sumo.getInstance().getDataFolder().getPath(), stringTable[indexTable[constantTable[0]]]);
		// When the file does not exist yet, Bukkit returns an empty configuration. The getters
		// then see no entries, and getDouble gives 0.0 for each coordinate.
		cfg = YamlConfiguration.loadConfiguration(file);
	}
	
	/**
	 * Each of the 183 entries is a fixed integer built from literal arithmetic and from lengths of
	 * string literals. No entry depends on another table, which is why this method runs before all
	 * the others.
	 */
	private static void initConstantTable() {
		constantTable = new int[183];
		constantTable[0] = (0x76 ^ 0x38) & ~(0x57 ^ 0x19);
		constantTable[1] = " ".length();
		constantTable[2] = "  ".length();
		constantTable[3] = 0xC6 ^ 0xC3;
		constantTable[4] = 0x95 ^ 0x93;
		constantTable[5] = 0x1A ^ 0x1D;
		constantTable[6] = 0x1B ^ 0x16 ^ (0x1B ^ 0x1E);
		constantTable[7] = 0xE ^ 0x14 ^ (0x4E ^ 0x66);
		constantTable[8] = 44 + 133 - 103 + 123;
		constantTable[9] = 151 + 67 - 214 + 155;
		constantTable[10] = 0xB ^ 7;
		constantTable[11] = 0x53 ^ 5;
		constantTable[12] = -" ".length();
		constantTable[13] = "   ".length();
		constantTable[14] = 0xB ^ 0xF;
		constantTable[15] = 0x68 ^ 0x1E ^ (0x35 ^ 0x7B);
		constantTable[16] = 0x8D ^ 0xB1;
		constantTable[17] = 58 + 136 - 83 + 59;
		constantTable[18] = (0x93 ^ 0xA4) + (0x6E ^ 0xF) - (0x89 ^ 0xB5) + (0x4 ^ 0x57);
		constantTable[19] = 27 + 32 - -43 + 53;
		constantTable[20] = 45 + 155 - 97 + 54;
		constantTable[21] = 155 + 103 - 239 + 164;
		constantTable[22] = 0xAE ^ 0xB4;
		constantTable[23] = 160 + 50 - 207 + 158 ^ 125 + 82 - 115 + 53;
		constantTable[24] = (0x67 ^ 0x32) + (0x73 ^ 0x05) - (0x04 + 51 - 5 + 91) + (0xC5 ^ 0x84);
		constantTable[25] = (0x21 ^ 0x7E) + (0xFE ^ 0xBD) - (0x64 ^ 0x5A) + (0x63 ^ 0x48);
		constantTable[26] = 0x7A ^ 0x03 ^ " ".length();
		constantTable[27] = 0x5D ^ 0x4D ^ (0xC ^ 0x3A);
		constantTable[28] = 0x74 ^ 0x5E;
		constantTable[29] = -(0x44 ^ 0xC);
		constantTable[30] = 91 + 25 - 43 + 94 ^ 9 + 108 - 60 + 76;
		constantTable[31] = 0xE ^ 0x21;
		constantTable[32] = 0x13 ^ 0x6E;
		constantTable[33] = 0xAB ^ 0xA2;
		constantTable[34] = (0x9E ^ 0x8F) + (0x23 ^ 0x69) - (0xB3 ^ 0x90) + (0xCD ^ 0x86);
		constantTable[35] = 37 + 39 - 6 + 69;
		constantTable[36] = 128 + 150 - 103 + "".length() ^ 144 + 45 - 42 + 18;
		constantTable[37] = 0xEF ^ 0x85 ^ (0xE2 ^ 0x83);
		constantTable[38] = 0x40 ^ 0x53 ^ (0x6E ^ 0x16);
		constantTable[39] = 80 + 53 - 20 + 133;
		constantTable[40] = "   ".length() + (0x70 ^ 0x6A) - -(0xE7 ^ 0x85) + (0x74 ^ 0x79);
		constantTable[41] = 0xD5 ^ 0x89;
		constantTable[42] = 0x6C ^ 0x28;
		constantTable[43] = 133 + 64 - 106 + 57;
		constantTable[44] = (0xBF ^ 0xB5) + (0x71 ^ 0x6C) - -(0xC4 ^ 0xA6) + ((0x53 ^ 0x07) & ~(0x34 ^ 0x60));
		constantTable[45] = 0x2B ^ 0x51;
		constantTable[46] = 0x6F ^ 0x3B;
		constantTable[47] = 0xBB ^ 0xB6;
		constantTable[48] = 0x4 ^ 0x5D ^ (0x5E ^ 0x66);
		constantTable[49] = 0xE8 ^ 0x84;
		constantTable[50] = 0x23 ^ 0x32 ^ (0xB2 ^ 0xAD);
		constantTable[51] = 101 + 77 - 24 + 8;
		constantTable[52] = (0xDC ^ 0xC0) + (0x63 ^ 0x78) - (0xDE ^ 0xC7) + (125 + 101 - 197 + 113);
		constantTable[53] = 105 + 73 - 145 + 97 ^ 136 + 83 - 202 + 124;
		constantTable[54] = 0x1C ^ 0x3C ^ (0x46 ^ 0x18);
		constantTable[55] = 0xF5 ^ 0xA7 ^ (0x99 ^ 0xB8);
		constantTable[56] = 0x65 ^ 0x75;
		constantTable[57] = 104 + 105 - 145 + 89;
		constantTable[58] = 15 + 118 - 50 + 57 ^ 17 + 136 - 98 + 102;
		constantTable[59] = 0x1C ^ 0x7E;
		constantTable[60] = 45 + 157 - 182 + 142 ^ 89 + 161 - 164 + 90;
		constantTable[61] = 0x3A ^ 0x29;
		constantTable[62] = 45 + 67 - 44 + 134;
		constantTable[63] = (0xF2 ^ 0x9C) + (0x6B ^ 0x1C) - (137 + 26 - 139 + 120) + (0x95 ^ 0xC6);
		constantTable[64] = 0xE5 ^ 0x9E ^ (0xD ^ 0x37);
		constantTable[65] = 0x34 ^ 0x70 ^ (0x16 ^ 0x71);
		constantTable[66] = 141 + 123 - 259 + 152 ^ 69 + 85 - 22 + "".length();
		constantTable[67] = 0x9 ^ 0x42 ^ (0x54 ^ 0xB);
		constantTable[68] = (0x61 ^ 0x23) + (0x1C ^ 0x05) - -(0xF ^ 0x00) + (0x3E ^ 0x1A);
		constantTable[69] = (0x55 ^ 0x19) + (0x53 ^ 0x02) - (0x08 ^ 0x76) + (0xC4 ^ 0xBF);
		constantTable[70] = 0x1A ^ 0x54 ^ (0xFC ^ 0xA7);
		constantTable[71] = (0x11 ^ 0x41) + (0x44 ^ 0x2F) - (0x29 ^ 0x34) + (0x82 ^ 0xA2);
		constantTable[72] = (0xF2 ^ 0xB3) + (0xDD ^ 0x96) - (0xCC ^ 0xBC) + (117 + "".length() - 73 + 99);
		constantTable[73] = 0xD5 ^ 0xC3;
		constantTable[74] = 0xE0 ^ 0x8E;
		constantTable[75] = 62 + 94 - 53 + 69 ^ 11 + 144 - -17 + 15;
		constantTable[76] = 0x4F ^ 0x53 ^ (0x6B ^ 0xE);
		constantTable[77] = 0xC9 ^ 0xB5;
		constantTable[78] = 0xF7 ^ 0x85;
		constantTable[79] = 0x5D ^ 0xD;
		constantTable[80] = 82 + 88 - 43 + 1 ^ 93 + 34 - 11 + 36;
		constantTable[81] = 0x19 ^ 0x39;
		constantTable[82] = -((0x59 ^ 0x18) + (0x8 ^ 0x7) - -(0x16 ^ 0x03) + (0xFD ^ 0xC6));
		constantTable[83] = (0x7C ^ 0x46) + (36 + 47 - 46 + 91) - (108 + 16 - 13 + 21) + (0x44 ^ 0xA);
		constantTable[84] = -(~0x6A8C & 0x7A8F) & ~0x40 & 0x1152;
		constantTable[85] = 139 + 115 - 232 + 127;
		constantTable[86] = "  ".length() ^ (0x3A ^ 0xB);
		constantTable[87] = 88 + 77 - 8 + 76 ^ 25 + 15 - -94 + 46;
		constantTable[88] = 3 + 196 - 163 + 219 ^ 11 + 55 - -66 + 14;
		constantTable[89] = 0x5D ^ 0x46;
		constantTable[90] = 0x68 ^ 0x23;
		constantTable[91] = 17 + 67 - 54 + 105;
		constantTable[92] = 0x4 ^ 0x18;
		constantTable[93] = 0x35 ^ 0x28;
		constantTable[94] = 0x53 ^ 0x70 ^ (0x5B ^ 0x2F);
		constantTable[95] = (0x45 ^ 0x67) + (0x89 ^ 0x9C) - -(0xE ^ 0x49) + (0x3D ^ 0x31);
		constantTable[96] = (0xDB ^ 0x83) + (118 + 3 - 65 + 89) - (75 + 107 - 59 + 28) + (0x25 ^ 0x4B);
		constantTable[97] = (0x6F ^ 0x64) + (0x81 ^ 0xA5) - -(0x8 ^ 0x27) + (0x26 ^ 0x6E);
		constantTable[98] = 133 + 199 - 171 + 61 ^ 120 + 65 - 84 + 57;
		constantTable[99] = 0x1E ^ 0x2B;
		constantTable[100] = 0xDA ^ 0x8B ^ (0x3E ^ 0x71);
		constantTable[101] = 150 + 170 - 262 + 126;
		constantTable[102] = 0x9 ^ 0x16;
		constantTable[103] = (0xE9 ^ 0x80) + (0x70 ^ 0x6A) - (0x1B ^ 0x38) + (0xAC ^ 0x81);
		constantTable[104] = (0xD ^ 0x1A) + (88 + 28 - -38 + 16) - (0x5D ^ 0x36) + (0xF2 ^ 0xA5);
		constantTable[105] = 0xB2 ^ 0x93;
		constantTable[106] = 12 + 70 - 79 + 133;
		constantTable[107] = 188 + 186 - 217 + 32;
		constantTable[108] = 169 + 123 - 262 + 190 ^ 49 + 6 - -67 + 8;
		constantTable[109] = 0xC3 ^ 0xAA ^ (0xE2 ^ 0xC1);
		constantTable[110] = (0xAA ^ 0x91) + (91 + 120 - 196 + 121) - (66 + 64 - 114 + 145) + (0xCA ^ 0xA4);
		constantTable[111] = 0x74 ^ 0x01;
		constantTable[112] = 156 + 94 - 97 + 10;
		constantTable[113] = 39 + 6 - -118 + 30;
		constantTable[114] = 144 + 230 - 177 + 43;
		constantTable[115] = 15 + 170 - 43 + 35;
		constantTable[116] = 0x63 ^ 0x47;
		constantTable[117] = 0xA1 ^ 0x84;
		constantTable[118] = 4 + 25 - -39 + 77;
		constantTable[119] = 137 + 75 - 14 + 45;
		constantTable[120] = (0x3F ^ 0x36) + (0xCE ^ 0x8D) - -(0xDF ^ 0xC3) + (0xB9 ^ 0x89);
		constantTable[121] = 191 + 87 - 206 + 180;
		constantTable[122] = 0x9F ^ 0x86 ^ (0x01 ^ 0x3F);
		constantTable[123] = 0x80 ^ 0xA8;
		constantTable[124] = 0x7F ^ 0x44;
		constantTable[125] = -(0x29 ^ 0x3D);
		constantTable[126] = 0x57 ^ 0x06;
		constantTable[127] = 0x63 ^ 0x3C ^ (0xB3 ^ 0xB7);
		constantTable[128] = 0x19 ^ 0x30;
		constantTable[129] = (0x27 ^ 0x21) + (0x75 ^ 0x03) - ((0x1D ^ 0x27) & ~(0xFE ^ 0xC4)) + (0x23 ^ 0x27);
		constantTable[130] = 0x47 ^ 0x05;
		constantTable[131] = 139 + 198 - 301 + 218 ^ 7 + 33 - 33 + 130;
		constantTable[132] = 59 + 66 - 16 + 38 + (53 + 148 - 96 + 46) - (~0x3058 & 0x315F) + (0x48 ^ 0x36);
		constantTable[133] = -(0xB6 ^ 0xB0 ^ (0xD2 ^ 0xC2));
		constantTable[134] = 0x3C ^ 0x17;
		constantTable[135] = " ".length() + (138 + 109 - 169 + 106) - -(0x6F ^ 0x7D) + (0xB1 ^ 0x90);
		constantTable[136] = (0x44 ^ 0xA) + (0x58 ^ 0x74) - (0x11 ^ 0x31) + (0 ^ 0x6D);
		constantTable[137] = 0x35 ^ 0x19;
		constantTable[138] = (0x4A ^ 0x7B) + (0x71 ^ 0x7C) - (0x72 ^ 0x51) + (91 + 60 - 78 + 128);
		constantTable[139] = (0x25 ^ 0x46) + (85 + 114 - 129 + 58) - (73 + 62 - 105 + 112) + (123 + 41 - 135 + 98);
		constantTable[140] = 105 + 177 - 131 + 28 ^ 138 + 78 - 211 + 153;
		constantTable[141] = (0x94 ^ 0x85) + (58 + 123 - 104 + 85) - (0 ^ 0x60) + (0x63 ^ 0x35);
		constantTable[142] = 0x4E ^ 0x60;
		constantTable[143] = 120 + 88 - 107 + 42 + (43 + 81 - 1 + 11) - (0x13 ^ 0x4D) + (0x3F ^ 0xC);
		constantTable[144] = 34 + 79 - 20 + 43 + (174 + 165 - 150 + 2) - (20 + 149 - 69 + 69) + (0x23 ^ 0x05);
		constantTable[145] = 0xB ^ 0x3A;
		constantTable[146] = 0x4 ^ 0x7D ^ (0x05 ^ 0x14);
		constantTable[147] = 0x30 ^ 0x1A ^ (0x3E ^ 0x4D);
		constantTable[148] = 0x9 ^ 0x3D;
		constantTable[149] = 0x3 ^ 0x6A ^ (0x48 ^ 0x17);
		constantTable[150] = 0x8D ^ 0xBA;
		constantTable[151] = 0x6E ^ 0x57;
		constantTable[152] = 0xB2 ^ 0xA7 ^ (0xAC ^ 0x83);
		constantTable[153] = 96 + 23 - 31 + 100 ^ 85 + 124 - 113 + 33;
		constantTable[154] = 0x3C ^ "  ".length();
		constantTable[155] = 19 + 127 - 26 + 28 ^ 107 + 118 - 126 + 72;
		constantTable[156] = 0x24 ^ 0x67;
		constantTable[157] = 0x1F ^ 0x4D ^ (0x60 ^ 0x77);
		constantTable[158] = 0x65 ^ 0x06 ^ (0x98 ^ 0xBD);
		constantTable[159] = 0x81 ^ 0xC6;
		constantTable[160] = 0xD4 ^ 0x9C;
		constantTable[161] = 0x64 ^ 0x2D;
		constantTable[162] = 0x5D ^ 0x7F ^ (0xCF ^ 0xA1);
		constantTable[163] = 0x60 ^ 0x2D;
		constantTable[164] = 104 + 72 - 147 + 114 ^ 93 + 120 - 154 + 134;
		constantTable[165] = 0xC6 ^ 0xBF ^ (0x73 ^ 0x45);
		constantTable[166] = 0xFF ^ 0xBA ^ (0x41 ^ 0x56);
		constantTable[167] = 0x32 ^ 0x61;
		constantTable[168] = 0xC5 ^ 0x90;
		constantTable[169] = 0x33 ^ 0x1D ^ (0x58 ^ 0x2E);
		constantTable[170] = 0xE1 ^ 0xBB;
		constantTable[171] = 0x31 ^ 0x35 ^ (0xD4 ^ 0x8F);
		constantTable[172] = 0xAB ^ 0x9A ^ (0xDA ^ 0x8B);
		constantTable[173] = 0x7A ^ 0x43 ^ (0x37 ^ 0x6D);
		constantTable[174] = 0x12 ^ 0x73 ^ (0x2A ^ 0x2F);
		constantTable[175] = 0xE7 ^ 0x82;
		constantTable[176] = 0x1A ^ 0x7C;
		constantTable[177] = 0x89 ^ 0x8F ^ (0xD2 ^ 0xB3);
		constantTable[178] = 0xDA ^ 0xB3;
		constantTable[179] = 0xC1 ^ 0x9F ^ (0x30 ^ 0x04);
		constantTable[180] = 181 + 33 - 21 + 39 ^ 116 + 112 - 164 + 71;
		constantTable[181] = 186 + 138 - 146 + 18 ^ 167 + 177 - 328 + 164;
		constantTable[182] = 161 + 58 - 142 + 145 ^ 155 + 82 - 64 + 2;
	}
	
	private static void initIndexTable() {
		// The array length and every written slot come from constantTable. A position outside
		// constantTable[7] would throw ArrayIndexOutOfBoundsException during class initialisation.
		indexTable = new int[constantTable[7]];
		indexTable[constantTable[0]] = (constantTable[8] ^ constantTable[9]) & (constantTable[10] ^ constantTable[11] ^ constantTable[12]);
		// This slot is the length of a raw stringTable entry, so it needs initEncryptedStrings to
		// have run. A null entry there would throw NullPointerException and fail class
		// initialisation.
		indexTable[constantTable[1]] = stringTable[constantTable[13]].length();
		indexTable[constantTable[2]] = stringTable[constantTable[14]].length();
		indexTable[constantTable[13]] = stringTable[constantTable[3]].length();
		indexTable[constantTable[14]] = constantTable[15] ^ constantTable[16];
		indexTable[constantTable[3]] = constantTable[17] ^ constantTable[18];
		indexTable[constantTable[4]] = constantTable[19] ^ constantTable[20];
		indexTable[constantTable[5]] = constantTable[21] + constantTable[22] - constantTable[23] + constantTable[22] ^ constantTable[24] + constantTable[25] - constantTable[26] + constantTable[27];
		indexTable[constantTable[6]] = constantTable[28] + constantTable[0] - constantTable[29] + constantTable[30] ^ constantTable[31] + constantTable[32] - constantTable[9] + constantTable[25];
		// Mixes a raw string length into the XOR, so changing that raw entry changes this position
		// as well.
		indexTable[constantTable[33]] = stringTable[constantTable[4]].length() ^ (constantTable[34] ^ constantTable[35]);
		indexTable[constantTable[36]] = constantTable[36] ^ constantTable[0];
		indexTable[constantTable[37]] = constantTable[38] + constantTable[20] - constantTable[39] + constantTable[40] ^ constantTable[41] + constantTable[42] - constantTable[43] + constantTable[44];
		indexTable[constantTable[10]] = constantTable[30] ^ constantTable[45] ^ (constantTable[46] ^ constantTable[0]);
		indexTable[constantTable[47]] = constantTable[48] ^ constantTable[49];
		indexTable[constantTable[50]] = constantTable[51] ^ constantTable[52];
		// Another position derived from a raw string length; the same ordering rule as above
		// applies.
		indexTable[constantTable[53]] = stringTable[constantTable[5]].length() ^ (constantTable[54] ^ constantTable[55]);
		indexTable[constantTable[56]] = constantTable[44] ^ constantTable[57];
		indexTable[constantTable[58]] = constantTable[55] ^ constantTable[59];
		indexTable[constantTable[60]] = constantTable[61] ^ constantTable[1] ^ (constantTable[62] ^ constantTable[63]) & (constantTable[64] ^ constantTable[65] ^ constantTable[12]);
		indexTable[constantTable[61]] = constantTable[36] ^ constantTable[66];
		indexTable[constantTable[67]] = constantTable[68] ^ constantTable[69];
		indexTable[constantTable[70]] = constantTable[71] ^ constantTable[72];
		indexTable[constantTable[73]] = constantTable[74] ^ constantTable[26];
		indexTable[constantTable[75]] = constantTable[34] + constantTable[76] - constantTable[54] + constantTable[64] ^ constantTable[77] + constantTable[78] - constantTable[79] + constantTable[36];
		indexTable[constantTable[80]] = constantTable[81] + constantTable[36] - constantTable[82] + constantTable[50] ^ constantTable[21] + constantTable[83] - constantTable[84] + constantTable[85];
		indexTable[constantTable[66]] = constantTable[28] ^ constantTable[86];
		indexTable[constantTable[22]] = constantTable[79] ^ constantTable[87] ^ (constantTable[45] ^ constantTable[88]);
		indexTable[constantTable[89]] = constantTable[90] ^ constantTable[77] ^ (constantTable[91] ^ constantTable[72]);
		indexTable[constantTable[92]] = constantTable[59] ^ constantTable[54];
		indexTable[constantTable[93]] = constantTable[94] + constantTable[95] - constantTable[96] + constantTable[85] ^ constantTable[56] + constantTable[97] - constantTable[98] + constantTable[99];
		indexTable[constantTable[100]] = constantTable[97] ^ constantTable[101];
		indexTable[constantTable[102]] = constantTable[28] ^ constantTable[77] ^ (constantTable[70] ^ constantTable[41]);
		indexTable[constantTable[81]] = constantTable[103] ^ constantTable[104];
		indexTable[constantTable[105]] = constantTable[106] ^ constantTable[107] ^ (constantTable[108] ^ constantTable[109]);
		indexTable[constantTable[30]] = constantTable[94] + constantTable[79] - constantTable[110] + constantTable[32] ^ constantTable[111] + constantTable[58] - constantTable[89] + constantTable[90];
		indexTable[constantTable[65]] = constantTable[112] ^ constantTable[113] ^ (constantTable[114] ^ constantTable[115]);
		indexTable[constantTable[116]] = constantTable[67] ^ constantTable[23];
		indexTable[constantTable[117]] = constantTable[103] ^ constantTable[52] ^ (constantTable[85] ^ constantTable[118]);
		indexTable[constantTable[27]] = constantTable[119] ^ constantTable[120] ^ (constantTable[121] ^ constantTable[115]);
		indexTable[constantTable[122]] = constantTable[24] ^ constantTable[41] ^ (constantTable[2] ^ constantTable[4]);
		indexTable[constantTable[123]] = constantTable[16] + constantTable[124] - constantTable[125] + constantTable[122] ^ constantTable[126] + constantTable[70] - constantTable[122] + constantTable[127];
		indexTable[constantTable[128]] = constantTable[76] + constantTable[94] - constantTable[129] + constantTable[130] ^ constantTable[43] + constantTable[19] - constantTable[131] + constantTable[13];
		indexTable[constantTable[28]] = constantTable[5] + constantTable[34] - constantTable[76] + constantTable[132] ^ constantTable[75] + constantTable[94] - constantTable[133] + constantTable[67];
		indexTable[constantTable[134]] = constantTable[135] ^ constantTable[136];
		indexTable[constantTable[137]] = constantTable[138] ^ constantTable[40] ^ (constantTable[139] ^ constantTable[110]);
		indexTable[constantTable[140]] = constantTable[83] ^ constantTable[141];
		indexTable[constantTable[142]] = constantTable[143] ^ constantTable[144];
		indexTable[constantTable[31]] = constantTable[140] ^ constantTable[130] ^ (constantTable[109] ^ constantTable[36]);
		indexTable[constantTable[23]] = constantTable[91] ^ constantTable[21];
		indexTable[constantTable[145]] = constantTable[146] ^ constantTable[147];
	}
	
	// Base64-decodes the input and XORs it with the repeating key.
	private static String decodeXorString(String encoded, String key) {
		// The Base64 bytes are turned into a UTF-8 string first, so the XOR then works on chars
		// rather than on raw bytes.
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		// keyIndex and i start from the same table entry and grow together, so the key position is
		// always the text position modulo the key length.
		int keyIndex = indexTable[constantTable[0]];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int i = indexTable[constantTable[0]];
		// Runs while i < length. isLessThanFlag and isNonZero together reduce to that comparison.
		while (isNonZero(isLessThanFlag(i, length) ? 1 : 0)) {
			int c = chars[i];
			// The key repeats. With a two-character key, text positions 0, 1 and 2 use key chars
			// 0, 1 and 0, because 2 % 2 is 0. A key with no characters would make this modulo
			// divide by zero, but only when the decoded text is not empty.
			stringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			stringTable[constantTable[6]].length();
			keyIndex++;
			i++;
			stringTable[constantTable[33]].length();
			"".length();
			if (isNotNull(null)) {
				return null;
			}
		}
		// Returns an empty string when the decoded text has no characters.
		return String.valueOf(stringBuilder);
	}
	
	/**
	 * Allocates a fresh array of indexTable[constantTable[145]] slots, replacing the one from
	 * initEncryptedStrings. Each slot is then filled by one of three decoders: decodeXorString,
	 * decryptCipherKeyed or decryptDigestCipher.
	 */
	private static void initStringTable() {
		stringTable = new String[indexTable[constantTable[145]]];
		// Each call passes two stringTable entries, the encoded text and its key. A decoder that
		// fails leaves null in the slot, and a later config call that uses that key would then
		// pass a null path.
		stringTable[indexTable[constantTable[0]]] = decryptDigestCipher(stringTable[constantTable[58]], stringTable[constantTable[60]]);
		stringTable[indexTable[constantTable[1]]] = decryptCipherKeyed(stringTable[constantTable[61]], stringTable[constantTable[67]]);
		stringTable[indexTable[constantTable[2]]] = decryptDigestCipher(stringTable[constantTable[70]], stringTable[constantTable[73]]);
		stringTable[indexTable[constantTable[13]]] = decryptCipherKeyed(stringTable[constantTable[75]], stringTable[constantTable[80]]);
		stringTable[indexTable[constantTable[14]]] = decryptDigestCipher(stringTable[constantTable[66]], stringTable[constantTable[22]]);
		stringTable[indexTable[constantTable[3]]] = decryptDigestCipher(stringTable[constantTable[89]], stringTable[constantTable[92]]);
		stringTable[indexTable[constantTable[4]]] = decryptCipherKeyed(stringTable[constantTable[93]], stringTable[constantTable[100]]);
		stringTable[indexTable[constantTable[5]]] = decryptDigestCipher(stringTable[constantTable[102]], stringTable[constantTable[81]]);
		stringTable[indexTable[constantTable[6]]] = decryptCipherKeyed(stringTable[constantTable[105]], stringTable[constantTable[30]]);
		stringTable[indexTable[constantTable[33]]] = decryptCipherKeyed(stringTable[constantTable[65]], stringTable[constantTable[116]]);
		stringTable[indexTable[constantTable[36]]] = decryptCipherKeyed(stringTable[constantTable[117]], stringTable[constantTable[27]]);
		stringTable[indexTable[constantTable[37]]] = decryptCipherKeyed(stringTable[constantTable[122]], stringTable[constantTable[123]]);
		stringTable[indexTable[constantTable[10]]] = decodeXorString(stringTable[constantTable[128]], stringTable[constantTable[28]]);
		stringTable[indexTable[constantTable[47]]] = decodeXorString(stringTable[constantTable[134]], stringTable[constantTable[137]]);
		stringTable[indexTable[constantTable[50]]] = decryptCipherKeyed(stringTable[constantTable[140]], stringTable[constantTable[142]]);
		stringTable[indexTable[constantTable[53]]] = decryptCipherKeyed(stringTable[constantTable[31]], stringTable[constantTable[23]]);
		stringTable[indexTable[constantTable[56]]] = decryptCipherKeyed(stringTable[constantTable[145]], stringTable[constantTable[7]]);
		stringTable[indexTable[constantTable[58]]] = decodeXorString(stringTable[constantTable[86]], stringTable[constantTable[148]]);
		stringTable[indexTable[constantTable[60]]] = decodeXorString(stringTable[constantTable[99]], stringTable[constantTable[149]]);
		stringTable[indexTable[constantTable[61]]] = decryptDigestCipher(stringTable[constantTable[150]], stringTable[constantTable[15]]);
		stringTable[indexTable[constantTable[67]]] = decodeXorString(stringTable[constantTable[151]], stringTable[constantTable[152]]);
		stringTable[indexTable[constantTable[70]]] = decodeXorString(stringTable[constantTable[124]], stringTable[constantTable[16]]);
		stringTable[indexTable[constantTable[73]]] = decryptCipherKeyed(stringTable[constantTable[153]], stringTable[constantTable[154]]);
		stringTable[indexTable[constantTable[75]]] = decodeXorString(stringTable[constantTable[155]], stringTable[constantTable[98]]);
		stringTable[indexTable[constantTable[80]]] = decryptDigestCipher(stringTable[constantTable[64]], stringTable[constantTable[130]]);
		stringTable[indexTable[constantTable[66]]] = decryptCipherKeyed(stringTable[constantTable[156]], stringTable[constantTable[42]]);
		stringTable[indexTable[constantTable[22]]] = decodeXorString(stringTable[constantTable[157]], stringTable[constantTable[158]]);
		stringTable[indexTable[constantTable[89]]] = decryptCipherKeyed(stringTable[constantTable[159]], stringTable[constantTable[160]]);
		stringTable[indexTable[constantTable[92]]] = decryptDigestCipher(stringTable[constantTable[161]], stringTable[constantTable[109]]);
		stringTable[indexTable[constantTable[93]]] = decodeXorString(stringTable[constantTable[90]], stringTable[constantTable[162]]);
		stringTable[indexTable[constantTable[100]]] = decryptDigestCipher(stringTable[constantTable[163]], stringTable[constantTable[164]]);
		stringTable[indexTable[constantTable[102]]] = decryptDigestCipher(stringTable[constantTable[165]], stringTable[constantTable[79]]);
		stringTable[indexTable[constantTable[81]]] = decodeXorString(stringTable[constantTable[126]], stringTable[constantTable[166]]);
		stringTable[indexTable[constantTable[105]]] = decryptDigestCipher(stringTable[constantTable[167]], stringTable[constantTable[46]]);
		stringTable[indexTable[constantTable[30]]] = decryptDigestCipher(stringTable[constantTable[168]], stringTable[constantTable[11]]);
		stringTable[indexTable[constantTable[65]]] = decryptCipherKeyed(stringTable[constantTable[94]], stringTable[constantTable[169]]);
		stringTable[indexTable[constantTable[116]]] = decodeXorString(stringTable[constantTable[147]], stringTable[constantTable[170]]);
		stringTable[indexTable[constantTable[117]]] = decryptDigestCipher(stringTable[constantTable[127]], stringTable[constantTable[41]]);
		stringTable[indexTable[constantTable[27]]] = decodeXorString(stringTable[constantTable[87]], stringTable[constantTable[108]]);
		stringTable[indexTable[constantTable[122]]] = decodeXorString(stringTable[constantTable[171]], stringTable[constantTable[172]]);
		stringTable[indexTable[constantTable[123]]] = decryptDigestCipher(stringTable[constantTable[48]], stringTable[constantTable[59]]);
		stringTable[indexTable[constantTable[128]]] = decryptCipherKeyed(stringTable[constantTable[173]], stringTable[constantTable[174]]);
		stringTable[indexTable[constantTable[28]]] = decryptCipherKeyed(stringTable[constantTable[175]], stringTable[constantTable[176]]);
		stringTable[indexTable[constantTable[134]]] = decryptDigestCipher(stringTable[constantTable[177]], stringTable[constantTable[146]]);
		stringTable[indexTable[constantTable[137]]] = decodeXorString(stringTable[constantTable[178]], stringTable[constantTable[179]]);
		stringTable[indexTable[constantTable[140]]] = decryptDigestCipher(stringTable[constantTable[38]], stringTable[constantTable[49]]);
		stringTable[indexTable[constantTable[142]]] = decryptDigestCipher(stringTable[constantTable[88]], stringTable[constantTable[74]]);
		stringTable[indexTable[constantTable[31]]] = decodeXorString(stringTable[constantTable[180]], stringTable[constantTable[181]]);
		stringTable[indexTable[constantTable[23]]] = decodeXorString(stringTable[constantTable[182]], stringTable[constantTable[78]]);
	}
	
	public static Location getPreGame() {
		// Bukkit.getWorld returns null when no loaded world has the stored name. The Location is
		// then built with a null world instead of failing here.
		World world = Bukkit.getWorld(cfg.getString(stringTable[indexTable[constantTable[105]]]));
		double x = cfg.getDouble(stringTable[indexTable[constantTable[30]]]);
		double y = cfg.getDouble(stringTable[indexTable[constantTable[65]]]);
		double z = cfg.getDouble(stringTable[indexTable[constantTable[116]]]);
		// Uses the four-argument constructor, so yaw and pitch are left at 0. That is why the
		// lobby-style setters store no facing.
		return new Location(world, x, y, z);
	}
	
	// Key is the digest of the passphrase, truncated to the cipher's key length.
	private static String decryptCipherKeyed(String encoded, String key) {
		try {
			// The digest, key-spec and cipher algorithm names all come from stringTable.
			// Arrays.copyOf cuts the digest to indexTable[constantTable[6]] bytes, or pads it with
			// zero bytes if the digest is shorter.
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringTable[constantTable[47]]).digest(key.getBytes(StandardCharsets.UTF_8)), indexTable[constantTable[6]]), stringTable[constantTable[50]]);
			Cipher cipher = Cipher.getInstance(stringTable[constantTable[53]]);
			// The opmode is read from indexTable rather than from a Cipher constant, so that table
			// entry has to hold a valid Cipher mode.
			cipher.init(indexTable[constantTable[2]], secretKeySpec);
			// Steps: Base64-decode the input, run it through the cipher, and read the result as
			// UTF-8.
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Works like decryptCipherKeyed, but the whole digest becomes the key with no truncation. The
	 * digest's length must therefore be a key size the chosen cipher accepts, or init throws and
	 * null is returned.
	 */
	private static String decryptDigestCipher(String encoded, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(stringTable[constantTable[0]]).digest(key.getBytes(StandardCharsets.UTF_8)), stringTable[constantTable[1]]);
			Cipher cipher = Cipher.getInstance(stringTable[constantTable[2]]);
			cipher.init(indexTable[constantTable[2]], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Uses the same Base64, decrypt and UTF-8 path as decryptDigestCipher, but takes its opmode
	 * from constantTable directly instead of through indexTable. That lets it run before
	 * indexTable exists.
	 */
	private static String decryptBlankCipher(String encoded, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constantTable[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Fills the first stringTable array, constantTable[55] slots long, using only helpers that
	 * depend on constantTable. indexTable and the second stringTable are still null while this
	 * runs, so decodeXorString and the other indexTable-based decoders cannot be used here.
	 */
	private static void initEncryptedStrings() {
		stringTable = new String[constantTable[55]];
		stringTable[constantTable[0]] = decryptDes("", "");
		stringTable[constantTable[1]] = decryptBlankCipher("", "");
		stringTable[constantTable[2]] = decodeXorStringAlt("", "");
		stringTable[constantTable[13]] = decryptBlankCipher("", "");
		stringTable[constantTable[14]] = decryptDes("", "");
		stringTable[constantTable[3]] = decryptDes("", "");
		stringTable[constantTable[4]] = decryptDes("", "");
		stringTable[constantTable[5]] = decryptDes("", "");
		stringTable[constantTable[6]] = decodeXorStringAlt("", "");
		stringTable[constantTable[33]] = decryptDes("", "");
		stringTable[constantTable[36]] = decodeXorStringAlt("", "");
		stringTable[constantTable[37]] = decryptDes("", "");
		stringTable[constantTable[10]] = decryptDes("", "");
		stringTable[constantTable[47]] = decryptBlankCipher("", "");
		stringTable[constantTable[50]] = decryptBlankCipher("", "");
		stringTable[constantTable[53]] = decodeXorStringAlt("", "");
		stringTable[constantTable[56]] = decryptDes("", "");
		stringTable[constantTable[58]] = decryptBlankCipher("", "");
		stringTable[constantTable[60]] = decodeXorStringAlt("", "");
		stringTable[constantTable[61]] = decodeXorStringAlt("", "");
		stringTable[constantTable[67]] = decryptBlankCipher("", "");
		stringTable[constantTable[70]] = decryptBlankCipher("", "");
		stringTable[constantTable[73]] = decryptDes("", "");
		stringTable[constantTable[75]] = decryptDes("", "");
		stringTable[constantTable[80]] = decryptBlankCipher("", "");
		stringTable[constantTable[66]] = decryptBlankCipher("", "");
		stringTable[constantTable[22]] = decryptBlankCipher("", "");
		stringTable[constantTable[89]] = decryptBlankCipher("", "");
		stringTable[constantTable[92]] = decryptBlankCipher("", "");
		stringTable[constantTable[93]] = decodeXorStringAlt("", "");
		stringTable[constantTable[100]] = decryptBlankCipher("", "");
		stringTable[constantTable[102]] = decryptDes("", "");
		stringTable[constantTable[81]] = decryptDes("", "");
		stringTable[constantTable[105]] = decryptDes("", "");
		stringTable[constantTable[30]] = decodeXorStringAlt("", "");
		stringTable[constantTable[65]] = decryptBlankCipher("", "");
		stringTable[constantTable[116]] = decodeXorStringAlt("", "");
		stringTable[constantTable[117]] = decryptDes("", "");
		stringTable[constantTable[27]] = decryptBlankCipher("", "");
		stringTable[constantTable[122]] = decryptDes("", "");
		stringTable[constantTable[123]] = decryptBlankCipher("", "");
		stringTable[constantTable[128]] = decodeXorStringAlt("", "");
		stringTable[constantTable[28]] = decryptBlankCipher("", "");
		stringTable[constantTable[134]] = decryptBlankCipher("", "");
		stringTable[constantTable[137]] = decodeXorStringAlt("", "");
		stringTable[constantTable[140]] = decryptDes("", "");
		stringTable[constantTable[142]] = decodeXorStringAlt("", "");
		stringTable[constantTable[31]] = decryptDes("", "");
		stringTable[constantTable[23]] = decryptBlankCipher("", "");
		stringTable[constantTable[145]] = decodeXorStringAlt("", "");
		stringTable[constantTable[7]] = decryptBlankCipher("", "");
		stringTable[constantTable[86]] = decodeXorStringAlt("", "");
		stringTable[constantTable[148]] = decryptBlankCipher("", "");
		stringTable[constantTable[99]] = decryptBlankCipher("", "");
		stringTable[constantTable[149]] = decryptBlankCipher("", "");
		stringTable[constantTable[150]] = decryptDes("", "");
		stringTable[constantTable[15]] = decryptDes("", "");
		stringTable[constantTable[151]] = decodeXorStringAlt("", "");
		stringTable[constantTable[152]] = decryptDes("", "");
		stringTable[constantTable[124]] = decryptBlankCipher("", "");
		stringTable[constantTable[16]] = decryptBlankCipher("", "");
		stringTable[constantTable[153]] = decryptDes("", "");
		stringTable[constantTable[154]] = decodeXorStringAlt("", "");
		stringTable[constantTable[155]] = decodeXorStringAlt("", "");
		stringTable[constantTable[98]] = decryptBlankCipher("", "");
		stringTable[constantTable[64]] = decryptBlankCipher("", "");
		stringTable[constantTable[130]] = decryptDes("", "");
		stringTable[constantTable[156]] = decryptDes("", "");
		stringTable[constantTable[42]] = decryptBlankCipher("", "");
		stringTable[constantTable[157]] = decryptDes("", "");
		stringTable[constantTable[158]] = decryptBlankCipher("", "");
		stringTable[constantTable[159]] = decryptBlankCipher("", "");
		stringTable[constantTable[160]] = decryptBlankCipher("", "");
		stringTable[constantTable[161]] = decryptBlankCipher("", "");
		stringTable[constantTable[109]] = decryptDes("", "");
		stringTable[constantTable[90]] = decryptDes("", "");
		stringTable[constantTable[162]] = decryptBlankCipher("", "");
		stringTable[constantTable[163]] = decodeXorStringAlt("", "");
		stringTable[constantTable[164]] = decodeXorStringAlt("", "");
		stringTable[constantTable[165]] = decryptBlankCipher("", "");
		stringTable[constantTable[79]] = decodeXorStringAlt("", "");
		stringTable[constantTable[126]] = decryptDes("", "");
		stringTable[constantTable[166]] = decryptBlankCipher("", "");
		stringTable[constantTable[167]] = decryptBlankCipher("", "");
		stringTable[constantTable[46]] = decryptBlankCipher("", "");
		stringTable[constantTable[168]] = decryptDes("", "");
		stringTable[constantTable[11]] = decodeXorStringAlt("", "");
		stringTable[constantTable[94]] = decryptBlankCipher("", "");
		stringTable[constantTable[169]] = decodeXorStringAlt("", "");
		stringTable[constantTable[147]] = decryptDes("", "");
		stringTable[constantTable[170]] = decryptBlankCipher("", "");
		stringTable[constantTable[127]] = decodeXorStringAlt("", "");
		stringTable[constantTable[41]] = decryptBlankCipher("", "");
		stringTable[constantTable[87]] = decryptDes("", "");
		stringTable[constantTable[108]] = decryptDes("", "");
		stringTable[constantTable[171]] = decryptBlankCipher("", "");
		stringTable[constantTable[172]] = decodeXorStringAlt("", "");
		stringTable[constantTable[48]] = decryptBlankCipher("", "");
		stringTable[constantTable[59]] = decodeXorStringAlt("", "");
		stringTable[constantTable[173]] = decodeXorStringAlt("", "");
		stringTable[constantTable[174]] = decryptDes("", "");
		stringTable[constantTable[175]] = decodeXorStringAlt("", "");
		stringTable[constantTable[176]] = decodeXorStringAlt("", "");
		stringTable[constantTable[177]] = decryptDes("", "");
		stringTable[constantTable[146]] = decodeXorStringAlt("", "");
		stringTable[constantTable[178]] = decryptDes("", "");
		stringTable[constantTable[179]] = decryptBlankCipher("", "");
		stringTable[constantTable[38]] = decryptBlankCipher("", "");
		stringTable[constantTable[49]] = decodeXorStringAlt("", "");
		stringTable[constantTable[88]] = decryptBlankCipher("", "");
		stringTable[constantTable[74]] = decryptBlankCipher("", "");
		stringTable[constantTable[180]] = decryptDes("", "");
		stringTable[constantTable[181]] = decryptDes("", "");
		stringTable[constantTable[182]] = decryptBlankCipher("", "");
		stringTable[constantTable[78]] = decryptBlankCipher("", "");
	}
	
	/**
	 * The same repeating-key XOR as decodeXorString, except that its starting indices and loop
	 * test come from constantTable and isLess alone. This makes it usable inside
	 * initEncryptedStrings, before indexTable is built.
	 */
	private static String decodeXorStringAlt(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constantTable[0];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int i = constantTable[0];
		while (isLess(i, length)) {
			char c = chars[i];
			// Key position wraps with modulo exactly as in decodeXorString, so the same
			// two-character example applies.
			stringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			keyIndex++;
			i++;
			"".length();
			if (((155 + 22 - 27 + 23 ^ 97 + 122 - 169 + 115) & (0x53 ^ 0x32 ^ (0x5D ^ 0x34) ^ -" ".length())) != 0) {
				return null;
			}
		}
		return String.valueOf(stringBuilder);
	}
	
	private static String decryptDes(String encoded, String key) {
		try {
			// The digest is cut or padded to constantTable[6] bytes for a DES key spec. A length
			// that does not suit DES makes init throw, and the method then returns null.
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constantTable[6]), "DES");
			// A bare "DES" transformation uses the provider's default mode and padding.
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constantTable[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Overwrites the four lobby entries with the player's current world name and x, y and z, then
	 * writes the whole config to disk. Each call therefore costs one file write.
	 */
	public static void setLobby(Player player) {
		cfg.set(stringTable[indexTable[constantTable[3]]], player.getLocation().getWorld().getName());
		cfg.set(stringTable[indexTable[constantTable[4]]], player.getLocation().getX());
		cfg.set(stringTable[indexTable[constantTable[5]]], player.getLocation().getY());
		cfg.set(stringTable[indexTable[constantTable[6]]], player.getLocation().getZ());
		FileUtils.saveCfg();
	}
	
	/**
	 * Stores the world name and x, y and z for the pre-game point and saves immediately. No yaw or
	 * pitch is kept, matching getPreGame.
	 */
	public static void setPreGame(Player player) {
		cfg.set(stringTable[indexTable[constantTable[33]]], player.getLocation().getWorld().getName());
		cfg.set(stringTable[indexTable[constantTable[36]]], player.getLocation().getX());
		cfg.set(stringTable[indexTable[constantTable[37]]], player.getLocation().getY());
		cfg.set(stringTable[indexTable[constantTable[10]]], player.getLocation().getZ());
		FileUtils.saveCfg();
	}
	
	/**
	 * Same pattern for the main lobby: four entries, then an immediate save.
	 */
	public static void setMainLobby(Player player) {
		cfg.set(stringTable[indexTable[constantTable[1]]], player.getLocation().getWorld().getName());
		cfg.set(stringTable[indexTable[constantTable[2]]], player.getLocation().getX());
		cfg.set(stringTable[indexTable[constantTable[13]]], player.getLocation().getY());
		cfg.set(stringTable[indexTable[constantTable[14]]], player.getLocation().getZ());
		FileUtils.saveCfg();
	}
	
	/**
	 * Reads world, coordinates, yaw and pitch and moves the player there. The boolean result of
	 * teleport is ignored, so a refused teleport goes unreported. A missing numeric entry reads as
	 * 0.0.
	 */
	public static void teleportToSecondSpawn(Player player) {
		World world = Bukkit.getWorld(cfg.getString(stringTable[indexTable[constantTable[134]]]));
		double x = cfg.getDouble(stringTable[indexTable[constantTable[137]]]);
		double y = cfg.getDouble(stringTable[indexTable[constantTable[140]]]);
		double z = cfg.getDouble(stringTable[indexTable[constantTable[142]]]);
		// setSecondSpawn stores yaw and pitch as floats, but they are read back as doubles and
		// narrowed, which returns the same float values.
		float yaw = (float) cfg.getDouble(stringTable[indexTable[constantTable[31]]]);
		float pitch = (float) cfg.getDouble(stringTable[indexTable[constantTable[23]]]);
		player.teleport(new Location(world, x, y, z, yaw, pitch));
		stringTable[constantTable[56]].length();
	}
	
	/**
	 * Unlike the lobby setters, this also stores the player's yaw and pitch, so the spawn keeps
	 * the facing direction. It then saves.
	 */
	public static void setSecondSpawn(Player player) {
		cfg.set(stringTable[indexTable[constantTable[61]]], player.getLocation().getWorld().getName());
		cfg.set(stringTable[indexTable[constantTable[67]]], player.getLocation().getX());
		cfg.set(stringTable[indexTable[constantTable[70]]], player.getLocation().getY());
		cfg.set(stringTable[indexTable[constantTable[73]]], player.getLocation().getZ());
		cfg.set(stringTable[indexTable[constantTable[75]]], player.getLocation().getYaw());
		cfg.set(stringTable[indexTable[constantTable[80]]], player.getLocation().getPitch());
		FileUtils.saveCfg();
	}
	
	/**
	 * Stores the world, x, y, z, yaw and pitch for the first spawn and saves, the same six-entry
	 * layout that teleportToFirstSpawn reads.
	 */
	public static void setFirstSpawn(Player player) {
		cfg.set(stringTable[indexTable[constantTable[47]]], player.getLocation().getWorld().getName());
		cfg.set(stringTable[indexTable[constantTable[50]]], player.getLocation().getX());
		cfg.set(stringTable[indexTable[constantTable[53]]], player.getLocation().getY());
		cfg.set(stringTable[indexTable[constantTable[56]]], player.getLocation().getZ());
		cfg.set(stringTable[indexTable[constantTable[58]]], player.getLocation().getYaw());
		cfg.set(stringTable[indexTable[constantTable[60]]], player.getLocation().getPitch());
		FileUtils.saveCfg();
	}
	
	/**
	 * Mirrors teleportToSecondSpawn for the first spawn. With no entries stored, the coordinates
	 * and facing read as 0.0, and the world lookup depends on a null name.
	 */
	public static void teleportToFirstSpawn(Player player) {
		World world = Bukkit.getWorld(cfg.getString(stringTable[indexTable[constantTable[117]]]));
		double x = cfg.getDouble(stringTable[indexTable[constantTable[27]]]);
		double y = cfg.getDouble(stringTable[indexTable[constantTable[122]]]);
		double z = cfg.getDouble(stringTable[indexTable[constantTable[123]]]);
		float yaw = (float) cfg.getDouble(stringTable[indexTable[constantTable[128]]]);
		float pitch = (float) cfg.getDouble(stringTable[indexTable[constantTable[28]]]);
		player.teleport(new Location(world, x, y, z, yaw, pitch));
		stringTable[constantTable[10]].length();
	}
	
	/**
	 * Builds a Location from the main-lobby entries, with yaw and pitch left at 0. Returns a
	 * Location with a null world when the named world is not loaded.
	 */
	public static Location getMainLobby() {
		World world = Bukkit.getWorld(cfg.getString(stringTable[indexTable[constantTable[66]]]));
		double x = cfg.getDouble(stringTable[indexTable[constantTable[22]]]);
		double y = cfg.getDouble(stringTable[indexTable[constantTable[89]]]);
		double z = cfg.getDouble(stringTable[indexTable[constantTable[92]]]);
		return new Location(world, x, y, z);
	}
	
	/**
	 * Same lookup for the lobby: world name plus three coordinates read with getDouble, where a
	 * missing coordinate reads as 0.0.
	 */
	public static Location getLobby() {
		World world = Bukkit.getWorld(cfg.getString(stringTable[indexTable[constantTable[93]]]));
		double x = cfg.getDouble(stringTable[indexTable[constantTable[100]]]);
		double y = cfg.getDouble(stringTable[indexTable[constantTable[102]]]);
		double z = cfg.getDouble(stringTable[indexTable[constantTable[81]]]);
		return new Location(world, x, y, z);
	}
	
	/**
	 * Writes every entry currently in cfg to file, not just the ones the caller changed.
	 */
	public static void saveCfg() {
		try {
			cfg.save(file);
		} catch (Exception exception) {
			exception.printStackTrace();
			return;
		}
		stringTable[constantTable[36]].length();
		if (isPositive(-stringTable[constantTable[37]].length())) {
			return;
		}
	}
}
