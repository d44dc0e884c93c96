// Bukkit stand-in: a player walks away from a spot.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public record PlayerMoveEvent(Player getPlayer, Location getFrom) implements Event {
}
