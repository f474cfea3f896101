// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.enchantments.Enchantment;

public class SkullMeta {
	private String owner, displayName, enchants = "";
	private List<String> lore;

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		// Ignores the restriction flag and returns nothing, while Bukkit returns whether the meta
		// changed.
		enchants += enchantment + " " + level;
	}

	@Override
	public String toString() {
		return "owner " + owner + ", name " + displayName + ", lore " + lore + ", enchants " + enchants;
	}
}
