// Bukkit stand-in: a player breaks a block.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public record BlockBreakEvent(Player getPlayer) implements Event {
}
