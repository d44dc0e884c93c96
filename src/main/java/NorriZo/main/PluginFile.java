package NorriZo.main;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file in the plugin's data folder, written from a resource of the jar while it is missing.
 */
public class PluginFile extends YamlConfiguration {
	
	private JavaPlugin plugin;
	private File file;
	private String resourceName;
	
	public PluginFile(JavaPlugin plugin, String fileName, String resourceName) {
		this.plugin = plugin;
		this.file = new File(plugin.getDataFolder(), fileName);
		this.resourceName = resourceName;
		reload();
	}
	
	public void reload() {
		try {
			if(!file.exists()) {
				file.getParentFile().mkdirs();
				Files.copy(plugin.getResource(resourceName), file.toPath());
			}
			load(file);
		} catch(Exception e) {
			plugin.getLogger().severe("Could not load " + file + ": " + e);
		}
	}
	
	public void save() {
		try {
			save(file);
		} catch(Exception e) {
			plugin.getLogger().severe("Could not save " + file + ": " + e);
		}
	}
}
