// Bukkit stand-in: turns codes such as &7 into the server's §7.
package org.bukkit;

public class ChatColor {
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll("(?i)" + altColorChar + "(?=[0-9a-fk-orx])", "§");
	}
}
