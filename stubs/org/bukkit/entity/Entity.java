// Stand-in for the Bukkit API: what an entity event hands in.
package org.bukkit.entity;

public interface Entity {
}
