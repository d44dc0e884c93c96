/*
 * Keeps a YAML config in a data-folder file: reload, which the constructor also runs, copies the
 * named jar resource there when the file is missing and then loads it, and save writes the values
 * back.
 */
package NorriZo.main;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

// A YAML file in the data folder, first written from the jar.
public class PluginFile extends YamlConfiguration {
	
	private JavaPlugin plugin;
	private File file;
	private String resource;
	
	public PluginFile(JavaPlugin plugin, String name, String resource) {
		this.plugin = plugin;
		this.file = new File(plugin.getDataFolder(), name);
		this.resource = resource;
		reload();
	}
	
	public void reload() {
		try {
			if(!file.exists()) {
				file.getParentFile().mkdirs();
				Files.copy(plugin.getClass().getResourceAsStream("/" + resource), file.toPath());
			}
			load(file);
		} catch(Exception e) {
			plugin.getLogger().severe(e.toString());
		}
	}
	
	public void save() {
		try {
			save(file);
		} catch(Exception e) {
			plugin.getLogger().severe(e.toString());
		}
	}
}
