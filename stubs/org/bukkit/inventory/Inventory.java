// Stand-in for Bukkit: an inventory, only declared by the plug-in.
package org.bukkit.inventory;

public interface Inventory {
}
