// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PlayerInventory {
	private final List<ItemStack> slots = new ArrayList<>();

	public int firstEmpty() {
		return slots.size() < 36 ? slots.size() : -1;
	}

	public Map<Integer, ItemStack> addItem(ItemStack item) {
		// Fills only empty slots and never tops up partial stacks as Bukkit does.
		while (item.amount > 0 && firstEmpty() != -1) {
			ItemStack stack = new ItemStack(item.typeId, Math.min(item.amount, 64), item.data);
			stack.meta = item.meta;
			slots.add(stack);
			item.amount -= stack.amount;
		}
		return item.amount > 0 ? Collections.singletonMap(0, item) : Collections.emptyMap();
	}

	@Override
	public String toString() {
		return slots.toString();
	}
}
