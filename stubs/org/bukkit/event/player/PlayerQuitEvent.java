// Bukkit stand-in: a player leaves.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public record PlayerQuitEvent(Player getPlayer) implements Event {
}
