// Bukkit stand-in: a player chats.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public record AsyncPlayerChatEvent(Player getPlayer) implements Event {
}
