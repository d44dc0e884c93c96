// Bukkit stand-in: an inventory.
package org.bukkit.inventory;

public interface Inventory {
}
