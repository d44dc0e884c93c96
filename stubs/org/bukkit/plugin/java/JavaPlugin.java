// Bukkit stand-in: the base of a plug-in, with its data folder and its log.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin {
	// set by the host first
	static File nextDataFolder;
	private File dataFolder = nextDataFolder;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Logger getLogger() {
		return Logger.getLogger(getClass().getName());
	}

	public File getDataFolder() {
		return dataFolder;
	}
}
