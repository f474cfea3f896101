// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type;
	private final String owner;

	public Block(World world, int x, int y, int z, Material type, String owner) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
		this.owner = owner;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public World getWorld() {
		return world;
	}

	public int getTypeId() {
		return type.getId();
	}

	public BlockState getState() {
		// This is always a Skull here, whatever the block's type, while Bukkit returns a state
		// that matches the type.
		return (Skull) () -> owner;
	}

	public void setType(Material type) {
		this.type = type;
	}
}
