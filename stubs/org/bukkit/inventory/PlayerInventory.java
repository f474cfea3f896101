// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
	private final List<ItemStack> slots = new ArrayList<>();

	public int firstEmpty() {
		return slots.size() < 36 ? slots.size() : -1;
	}

	public void addItem(ItemStack item) {
		for (int left = item.amount; left > 0 && firstEmpty() != -1; left -= 64) {
			ItemStack stack = new ItemStack(item.typeId, Math.min(left, 64), item.data);
			stack.meta = item.meta;
			slots.add(stack);
		}
	}

	@Override
	public String toString() {
		return slots.toString();
	}
}
