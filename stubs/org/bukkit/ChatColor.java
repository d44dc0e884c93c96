// Stand-in for Bukkit: turns colour and format codes such as &7 into the server's § codes.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll("(?i)" + Pattern.quote("" + altColorChar) + "(?=[0-9a-fk-orx])", "§");
	}
}
