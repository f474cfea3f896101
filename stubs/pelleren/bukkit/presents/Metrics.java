// McStats Metrics stand-in: its server can't be reached, so start() only logs.
package pelleren.bukkit.presents;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	private final JavaPlugin plugin;

	public Metrics(JavaPlugin plugin) throws IOException {
		this.plugin = plugin;
	}

	public void start() {
		plugin.getLogger().info("Metrics would report " + plugin.getDescription().getName());
	}
}
