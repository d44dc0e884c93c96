// Bukkit stand-in: a player's event; cancelling it is printed.
package org.bukkit.event;

public interface Event {
	default void setCancelled(boolean cancelled) {
		if(cancelled) {
			System.out.println("Cancelled: " + getClass().getSimpleName());
		}
	}
}
