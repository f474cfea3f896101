// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	/**
	 * Only two materials exist here, unlike Bukkit's full list.
	 */
	AIR(0), SKULL(144);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
