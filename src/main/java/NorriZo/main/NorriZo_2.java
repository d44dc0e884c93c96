/*
 * Lets players mark themselves away with /afk, with an optional reason, and broadcasts messages
 * from text.yml. If an admin has saved a spot in main.yml, it also teleports them to that spot.
 * The static AFK list and the location map are shared state: the two afk helpers record where the
 * player stood and add them to the list, and deAFK takes them off the list and sends them back to
 * that recorded spot. Event handlers end the away state on interaction, block changes, movement or
 * chat, depending on config flags. /norrizo lets admins show help, save the AFK spot or reload
 * both files.
 */
package NorriZo.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class NorriZo_2 extends JavaPlugin implements Listener {
	
	
	PluginFile text = new PluginFile(this, "text.yml", "text.yml");
	PluginFile cfg = new PluginFile(this, "main.yml", "main.yml");
	Inventory inv = null;
	/**
	 * Static so that isAFK can be called without a plugin instance; every handler below acts only
	 * on players listed here.
	 */
	private static ArrayList<UUID> AFK = new ArrayList<UUID>();
	/**
	 * Holds each player's position from just before their latest afk call; a later call overwrites
	 * it and nothing removes entries.
	 */
	private HashMap<UUID, Location> location = new HashMap<UUID, Location>();
	private String prefix = ("§8[§9Better§bAFK§8] ");
	
	

	
	@Override
	public void onEnable() {
		// The plugin is its own listener, so none of the @EventHandler methods run without this
		// registration.
		Bukkit.getPluginManager().registerEvents(this, this);
		
		
		getLogger().info(text.getString("text.Console.PluginEnabled"));
		
	}

	
	@Override
	public void onDisable() {
		getLogger().info(text.getString("text.Console.PluginDisabled"));
	}
	
	
	
	private void afkWithReason(Player p, String reason) {
		// The teleport happens only once /norrizo setpos has written the AFKPos section.
		// Otherwise the player stays where they are.
		if(cfg.getString("NorriZo.AFKPos") != null) {
			// Recorded before the teleport so that deAFK and onQuit can return the player here.
			location.put(p.getUniqueId(), p.getLocation());
			String w = cfg.getString("NorriZo.AFKPos.World");
			double x = cfg.getDouble("NorriZo.AFKPos.PosX");
			double y = cfg.getDouble("NorriZo.AFKPos.PosY");
			double z = cfg.getDouble("NorriZo.AFKPos.PosZ");
			float yaw = (float) cfg.getDouble("NorriZo.AFKPos.Yaw");
			float pitch = (float) cfg.getDouble("NorriZo.AFKPos.Pitch");
			Location loc = new Location(Bukkit.getWorld(w), x, y, z, yaw, pitch);
			p.teleport(loc);
			
			String afkmsg = ChatColor.translateAlternateColorCodes('&', text.getString("text.Player.NowAFK"));
			afkmsg = afkmsg.replace("%player%", p.getName());
			String afkreason = ChatColor.translateAlternateColorCodes('&', text.getString("text.Player.Reason"));
			// The reason always starts with a space because onCommand puts one before every word,
			// e.g. "/afk eating lunch" gives " eating lunch".
			afkreason = afkreason.replace("%reason%", reason);
			Bukkit.broadcastMessage(afkmsg);
			Bukkit.broadcastMessage(afkreason);
			
			AFK.add(p.getUniqueId());
			
		} else {
			location.put(p.getUniqueId(), p.getLocation());
			String afkmsg = ChatColor.translateAlternateColorCodes('&', text.getString("text.Player.NowAFK"));
			afkmsg = afkmsg.replace("%player%", p.getName());
			String afkreason = ChatColor.translateAlternateColorCodes('&', text.getString("text.Player.Reason"));
			afkreason = afkreason.replace("%reason%", reason);
			Bukkit.broadcastMessage(afkmsg);
			Bukkit.broadcastMessage(afkreason);
			AFK.add(p.getUniqueId());
		}
	}
	
	/**
	 * Same steps as afkWithReason, but only the NowAFK line is broadcast.
	 */
	private void afkWithoutReason(Player p) {
		if(cfg.getString("NorriZo.AFKPos") != null) {
			location.put(p.getUniqueId(), p.getLocation());
			String w = cfg.getString("NorriZo.AFKPos.World");
			double x = cfg.getDouble("NorriZo.AFKPos.PosX");
			double y = cfg.getDouble("NorriZo.AFKPos.PosY");
			double z = cfg.getDouble("NorriZo.AFKPos.PosZ");
			float yaw = (float) cfg.getDouble("NorriZo.AFKPos.Yaw");
			float pitch = (float) cfg.getDouble("NorriZo.AFKPos.Pitch");
			Location loc = new Location(Bukkit.getWorld(w), x, y, z, yaw, pitch);
			p.teleport(loc);
			
			String afkmsg = ChatColor.translateAlternateColorCodes('&', text.getString("text.Player.NowAFK"));
			afkmsg = afkmsg.replace("%player%", p.getName());
			Bukkit.broadcastMessage(afkmsg);
			
			AFK.add(p.getUniqueId());
		} else {
			location.put(p.getUniqueId(), p.getLocation());
			String afkmsg = ChatColor.translateAlternateColorCodes('&', text.getString("text.Player.NowAFK"));
			afkmsg = afkmsg.replace("%player%", p.getName());
			Bukkit.broadcastMessage(afkmsg);
			AFK.add(p.getUniqueId());
		}
		
	}
	
	private void deAFK(Player p) {
		AFK.remove(p.getUniqueId());
		// Returns the player to the position stored by their most recent afk call.
		p.teleport(location.get(p.getUniqueId()));
		String afkmsg = ChatColor.translateAlternateColorCodes('&', text.getString("text.Player.NoLongerAFK"));
		afkmsg = afkmsg.replace("%player%", p.getName());
		Bukkit.broadcastMessage(afkmsg);
	}
	
	/**
	 * True only between an afk helper call and the next deAFK or quit for that player.
	 */
	public static boolean isAFK(Player p) {
		if(AFK.contains(p.getUniqueId())){
			return true;
		} else {
			return false;
		}
	}
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = null;
		if(sender instanceof Player) {p = (Player) sender;}
		// both commands act on the sending player
		if(p == null) {
			return true;
		}
		
		// /afk toggles: a player who is already away is brought back whatever arguments follow.
		if(cmd.getName().equalsIgnoreCase("afk")) {
			if(AFK.contains(p.getUniqueId())) {
				deAFK(p);
				return true;
			}
			if(args.length == 0) {
				afkWithoutReason(p);
				return true;
			}
			if(args.length >= 1) {
				String msg = "";
				// Joins all arguments, each with a leading space, e.g. ["brb","food"] becomes "
				// brb food".
				for(int i = 0; i < args.length; i++) {
					msg += (" " + args[i]);
				}
				afkWithReason(p, msg);
				return true;
				
			}
		}

		else if(cmd.getName().equalsIgnoreCase("norrizo")) {
			// Senders without the permission get no reply at all, because control falls through to
			// the final return.
			if(p.hasPermission("norrizo.admin")) {
				if(args.length == 0) {
					String CommandDescription = text.getString("text.CommandDesc");
					// The help text's placeholders are filled with fixed command strings, not with
					// the label that was typed.
					CommandDescription = CommandDescription.replace("%CommandSetPos%", "/bafk setpos");
					CommandDescription = CommandDescription.replace("%CommandReload%", "/bafk reload");
					CommandDescription = CommandDescription.replace("%EmptyLine%", " ");
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', CommandDescription));
				} else if(args.length >= 1){
					if(args[0].equalsIgnoreCase("setpos")) {
						// Stores each part of the sender's current location as its own key; the
						// afk helpers read them back and cast yaw and pitch to float.
						cfg.set("NorriZo.AFKPos.World", p.getWorld().getName());
						cfg.set("NorriZo.AFKPos.PosX", p.getLocation().getX());
						cfg.set("NorriZo.AFKPos.PosY", p.getLocation().getY());
						cfg.set("NorriZo.AFKPos.PosZ", p.getLocation().getZ());
						cfg.set("NorriZo.AFKPos.Yaw", p.getLocation().getYaw());
						cfg.set("NorriZo.AFKPos.Pitch", p.getLocation().getPitch());
						cfg.save();
						p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', text.getString("text.Messages.PosSet")));
						return true;
					} else if(args[0].equalsIgnoreCase("reload")) {
						// Both files are reloaded, so edited messages and flags take effect at
						// once.
						cfg.reload();
						text.reload();
						p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', text.getString("text.Messages.ReloadSuccessfully")));
						return true;
					}
				}
				
			}
		}
		
		
		
		
		// Returning true in every case means Bukkit never prints the command's usage text, even
		// for unknown subcommands.
		return true;
	}

	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(AFK.contains(p.getUniqueId())){
			// Cancelled so that the click that ends the away state has no effect in the world.
			e.setCancelled(true);
			deAFK(p);
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if(AFK.contains(p.getUniqueId())){
			// On quit the player is moved back to their saved spot and taken off the list, with no
			// broadcast.
			p.teleport(location.get(p.getUniqueId()));
			AFK.remove(p.getUniqueId());
		}
	}
	
	@EventHandler
	public void on(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(AFK.contains(p.getUniqueId())) {
			// DisableMoveOnAFK wins over RemoveAFK.OnMove: when both are true the player is held
			// in place and sent WriteAFK on every move event.
			if(cfg.getBoolean("NorriZo.DisableMoveOnAFK")) {
				// Teleports back to the event's start point instead of cancelling the event.
				p.teleport(e.getFrom());
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', text.getString("text.Messages.WriteAFK")));
			} else if(cfg.getBoolean("NorriZo.RemoveAFK.OnMove")) {
				deAFK(p);
			}
		}
	}
	
	@EventHandler
	public void on(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// Chat comes on its own thread.
		Bukkit.getScheduler().runTask(this, () -> {
			if(AFK.contains(p.getUniqueId())) {
				if(cfg.getBoolean("NorriZo.RemoveAFK.OnChat")) {
					deAFK(p);
				}
			}
		});
	}
	
	@EventHandler
	public void on(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if(AFK.contains(p.getUniqueId())) {
			// As with interaction, the block change is blocked and the away state ends; the place
			// handler below does the same.
			e.setCancelled(true);
			deAFK(p);
		}
	}
	
	@EventHandler
	public void on(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		if(AFK.contains(p.getUniqueId())) {
			e.setCancelled(true);
			deAFK(p);
		}
	}
}
