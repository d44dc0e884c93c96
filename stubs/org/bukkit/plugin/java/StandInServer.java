// Bukkit stand-in: the server; it loads the plug-in by plugin.yml and plays typed lines.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, List<?>>> commands = (Map) description.get("commands");
		JavaPlugin.nextDataFolder = new File(args.length > 0 ? args[0] : "plugins", (String) description.get("name"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		System.out.println("Done");
		HashMap<String, Player> players = new HashMap<String, Player>();
		Scanner in = new Scanner(System.in).useDelimiter("\\s*\n");
		String line;
		while(in.hasNext() && !(line = in.next()).equals("stop")) {
			String[] words = line.split(" ");
			Player p = players.get(words[0]);
			// a console command starts the line
			int at = line.startsWith("/") ? 0 : 1;
			if(words[0].equals("join")) {
				players.put(words[1], new Player(words[1], new Location(Bukkit.getWorld("world"), 0, 64, 0, 0, 0), line.endsWith(" op")));
			} else if(words[at].startsWith("/")) {
				String label = words[at].substring(1);
				for(String name : commands.keySet()) {
					// A label that matches the names or aliases of several commands runs each of
					// them, where Bukkit maps a label to one command.
					if(name.equals(label) || commands.get(name).getOrDefault("aliases", List.of()).contains(label)) {
						// The result of onCommand is dropped and plugin.yml permissions go
						// unchecked, while Bukkit tests the command's permission first and sends
						// its usage text when onCommand returns false.
						plugin.onCommand(at == 0 ? new CommandSender() {} : p, new Command(name), label, Arrays.copyOfRange(words, at + 1, words.length));
					}
				}
			} else {
				Location from = p.getLocation();
				Bukkit.getPluginManager().callEvent(switch(words[1]) {
					case "move" -> {
						p.setLocation(new Location(from.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0));
						yield new PlayerMoveEvent(p, from);
					}
					case "chat" -> new AsyncPlayerChatEvent(p);
					case "interact" -> new PlayerInteractEvent(p);
					case "break" -> new BlockBreakEvent(p);
					case "place" -> new BlockPlaceEvent(p);
					case "quit" -> new PlayerQuitEvent(players.remove(words[0]));
					default -> throw new IllegalArgumentException(line);
				});
			}
		}
		plugin.onDisable();
	}
}
