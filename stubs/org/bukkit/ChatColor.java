// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only four colours here, unlike Bukkit's full set.
	 */
	BLUE('9'), AQUA('b'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
