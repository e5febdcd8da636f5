// Stand-in for Bukkit's ChatColor: the colours RedstoneBuy uses, written as § and a code
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	DARK_BLUE('1'), DARK_RED('4'), GRAY('7'), GREEN('a'), RED('c');

	final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}

	public static String stripColor(String text) {
		return text.replaceAll("§[0-9a-fk-or]", "");
	}

	public static String translateAlternateColorCodes(char alt, String text) {
		return text.replaceAll(Pattern.quote(String.valueOf(alt)) + "(?=[0-9a-fk-or])", "§");
	}
}
