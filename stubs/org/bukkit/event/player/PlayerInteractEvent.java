// Bukkit stand-in: a player clicks.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public record PlayerInteractEvent(Player getPlayer) implements Event {
}
