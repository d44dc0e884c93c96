// Bukkit stand-in: a player's event; cancelling it is printed.
package org.bukkit.event;

import org.bukkit.entity.Player;

public interface Event {
	Player getPlayer();

	default void setCancelled(boolean cancelled) {
		if(cancelled) {
			System.out.println("Cancelled: " + getClass().getSimpleName());
		}
	}
}
