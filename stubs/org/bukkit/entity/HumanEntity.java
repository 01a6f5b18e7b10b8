// Stand-in for the Bukkit API: what the food and inventory events hand in.
package org.bukkit.entity;

public interface HumanEntity extends Entity {
}
