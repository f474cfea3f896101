// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {
	/**
	 * Returns nothing here, while Bukkit returns the dropped Item entity.
	 */
	public void dropItem(Location location, ItemStack item) {
		System.out.println("dropped " + item + " at " + location);
	}
}
