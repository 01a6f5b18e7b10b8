// Stand-in for the Bukkit API: a task that the server's scheduler runs.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    /**
     * Returns nothing and ignores the plugin, where Bukkit returns a BukkitTask and throws if the
     * task is already scheduled.
     */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        Bukkit.getServer().scheduleTimer(this, delay, period);
    }

    public void cancel() {
        Bukkit.getServer().cancelTimer(this);
    }
}
