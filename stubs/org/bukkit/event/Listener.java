// Stand-in for the Bukkit API: a class whose @EventHandler methods take the server's events.
package org.bukkit.event;

public interface Listener {
}
