// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	int typeId, amount;
	final short data;
	SkullMeta meta;

	public ItemStack(int typeId) {
		this(typeId, 1, (short) 0);
	}

	public ItemStack(int typeId, int amount, short data) {
		this.typeId = typeId;
		this.amount = amount;
		this.data = data;
	}

	public SkullMeta getItemMeta() {
		// Gives the stored meta itself here, not a copy as Bukkit does.
		return meta == null ? new SkullMeta() : meta;
	}

	public void setItemMeta(SkullMeta meta) {
		this.meta = meta;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	@Override
	public String toString() {
		return typeId + " x" + amount + " data " + data + (meta == null ? "" : " " + meta);
	}
}
