// Bukkit stand-in: a player places a block.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public record BlockPlaceEvent(Player getPlayer) implements Event {
}
