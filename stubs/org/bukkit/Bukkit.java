// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.entity.Player;

/**
 * The lookup is case-sensitive here, unlike Bukkit, which ignores case.
 */
public class Bukkit {
	public static Player getPlayerExact(String name) {
		return Server.players.get(name);
	}
}
