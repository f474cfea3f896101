// Stand-in for a Minecraft server: loads the plug-in of plugin.yml and runs typed lines (README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	static final Map<String, Player> players = new HashMap<>();
	public static final List<Listener> listeners = new ArrayList<>();

	/**
	 * Returns this server in place of Bukkit's PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here, while Bukkit registers each handler under its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public static void main(String[] args) throws Exception {
		players.clear();
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.onLoad();
		plugin.onEnable();
		World world = new World();
		Map<String, Block> blocks = new HashMap<>();
		CommandSender console = () -> "console";
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			try {
				CommandSender sender = words[0].equals("console") ? console : players.computeIfAbsent(words[0], name -> new Player(name, world));
				String command = words[1].substring(1);
				if (words[1].startsWith("/") && description.getCommands().containsKey(command)) {
					plugin.onCommand(sender, new Command(command), command, Arrays.copyOfRange(words, 2, words.length));
				} else if (words[1].equals("inv")) {
					System.out.println("[" + words[0] + "] " + ((Player) sender).getInventory());
				} else {
					String at = words[2] + " " + words[3] + " " + words[4];
					Block block = blocks.get(at);
					if (words[1].equals("place")) {
						blocks.put(at, new Block(world, Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]), Material.SKULL, words[5]));
					} else if (words[1].equals("break") && block != null && block.getTypeId() != Material.AIR.getId()) {
						BlockBreakEvent event = new BlockBreakEvent(block);
						for (Listener listener : listeners) {
							for (Method method : listener.getClass().getMethods()) {
								// Handlers run in reflection order, ignoring priority and
								// ignoreCancelled, unlike Bukkit.
								if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
									method.invoke(listener, event);
								}
							}
						}
						if (!event.isCancelled()) {
							world.dropItem(block.getLocation(), new ItemStack(block.getTypeId()));
							block.setType(Material.AIR);
						}
					}
				}
			} catch (Exception e) {
				System.out.println("Failed: " + line + " " + e);
			}
		}
		plugin.onDisable();
	}
}
