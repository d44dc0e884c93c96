// Bukkit stand-in: a command named in plugin.yml.
package org.bukkit.command;

public record Command(String getName) {
}
