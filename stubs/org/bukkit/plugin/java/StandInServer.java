// Stand-in for the Bukkit server: loads the plug-in that plugin.yml names, plays the lines typed on
// standard input as players and the console, and prints what a person on the server would see.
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
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	private static Map<String, Map<String, Object>> commands;
	private static JavaPlugin plugin;

	// The only argument, if any, is the plugins folder.
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		JavaPlugin.nextDataFolder = new File(args.length > 0 ? args[0] : "plugins", (String) description.get("name"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		HashMap<String, Player> players = new HashMap<String, Player>();
		Scanner in = new Scanner(System.in);
		String line;
		while(in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop")) {
			String[] words = line.split(" +");
			Player p = players.get(words[0]);
			try {
				if(words[0].equals("join")) {
					players.put(words[1], new Player(words[1], new Location(Bukkit.getWorld("world"), 0, 64, 0, 0, 0), line.endsWith(" op")));
				} else if(words[0].startsWith("/")) {
					command(new CommandSender() {}, words);
				} else if(words[1].startsWith("/")) {
					command(p, Arrays.copyOfRange(words, 1, words.length));
				} else {
					Location from = p.getLocation();
					Event event = switch(words[1]) {
						case "move" -> {
							p.setLocation(new Location(from.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0));
							yield new PlayerMoveEvent(p, from);
						}
						case "chat" -> new AsyncPlayerChatEvent(p);
						case "interact" -> new PlayerInteractEvent(p);
						case "break" -> new BlockBreakEvent(p);
						case "place" -> new BlockPlaceEvent(p);
						case "quit" -> new PlayerQuitEvent(players.remove(words[0]));
						default -> throw new IllegalArgumentException();
					};
					Bukkit.getPluginManager().callEvent(event);
					if(event.isCancelled()) {
						System.out.println("Cancelled: " + line);
					}
				}
			} catch(Exception e) {
				System.out.println("Could not run " + line + ": " + e);
			}
		}
		plugin.onDisable();
	}

	// Hands /LABEL ARGS... to the plug-in's command that plugin.yml names LABEL or gives it as alias.
	private static void command(CommandSender sender, String[] words) {
		String label = words[0].substring(1);
		for(String name : commands.keySet()) {
			if(name.equals(label) || ((List<?>) commands.get(name).getOrDefault("aliases", List.of())).contains(label)) {
				plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		System.out.println("Unknown command: " + label);
	}
}
