// Bukkit stand-in: the server's one world, its plug-in manager, its scheduler and its chat.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	private static PluginManager pluginManager = new PluginManager();
	private static World world = new World("world");

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return new BukkitScheduler();
	}

	public static World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public static void broadcastMessage(String message) {
		System.out.println("[all] " + message);
	}
}
