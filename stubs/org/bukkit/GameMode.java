// Stand-in for the Bukkit API: the game modes that the plug-in names.
package org.bukkit;

/**
 * Only SURVIVAL exists here; Bukkit also has CREATIVE and ADVENTURE.
 */
public enum GameMode {
    SURVIVAL
}
