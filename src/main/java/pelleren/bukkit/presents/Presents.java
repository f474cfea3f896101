/*
 * Bukkit plugin that hands out decorated head items as presents and turns a placed one into a
 * random item when it is broken. On load it writes a default config with an example list and an
 * item blacklist if no config file exists yet. The /present or /gift command builds the head item
 * and gives it to the sender or to a named online player. It drops the item at their feet when the
 * inventory cannot hold it. Breaking a skull block whose owner matches either name used by the
 * command cancels the normal break, removes the block and drops one random item id that passes the
 * existence and blacklist checks.
 */
package pelleren.bukkit.presents;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Skull;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Presents extends JavaPlugin implements Listener{
	/**
	 * Chooses which owner and display name onCommand puts on the head; onBlockBreak accepts either
	 * owner whatever this holds.
	 */
	public String name = "chest";
	public String version = getDescription().getVersion();

	public String errormsg = "An error occured, is the config right? Please look at your config and correct/reset it";


	@Override
	public void onLoad(){
		super.onLoad();
		// The path is relative to the server's working directory, so an existing config elsewhere
		// is not seen here.
		File myfile = new File("plugins/Presents/config.yml");
		//this will only create a config if none exist. Will do nothing if the config already exist
		if (!myfile.exists()){
			resetConfig(myfile);
		}
	}

	@Override
	public void onDisable(){
		super.onDisable();
		try{
			HandlerList.unregisterAll(this);
		} catch (IllegalArgumentException e) {
			getLogger().info(errormsg);
		}
	}

	@Override
	public void onEnable(){
		super.onEnable();

		try{
			// The class registers itself as the listener, so onBlockBreak only runs once this has
			// succeeded.
			getServer().getPluginManager().registerEvents(this, this);
			getLogger().info(name + " version v" + version + " enabled!");
		} catch (IllegalArgumentException e) {
			getLogger().info(errormsg);
		}

		//metrics
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			// Failed to submit the stats :-(
			getLogger().info("McStats failed to send data");
		}
	}		

	//This method will reset your config
	private void resetConfig (File file) {
		final String PRESENTS_EXAMPLE 	 	= "Presents.Example";
		// The key contains a space; with the dot separator it is stored as a nested key under
		// Presents.
		final String PRESENTS_BLACKLIST		= "Presents.Item blacklist";
		//add a String
		getConfig().set(PRESENTS_BLACKLIST, "");

		List<Integer> example = Arrays.asList(1,2,3,4);
		getConfig().set(PRESENTS_EXAMPLE, example);

		saveConfig();
		// Reloading after the save makes getConfig reflect what was just written to disk.
		reloadConfig();
	}

	public FileConfiguration loadConfig(File file) {
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		// A resource in the plugin jar with the same file name, if present, becomes the defaults
		// for keys the file lacks.
		InputStream defConfigStream = getResource(file.getName());
		if (defConfigStream != null) {
			@SuppressWarnings("deprecation")
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			config.setDefaults(defConfig);
		}
		return config;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Integer amount;
		short datavalue = 3;
		int typeid = 397;
		try {
			if (cmd.getName().equalsIgnoreCase("present") || cmd.getName().equalsIgnoreCase("gift")) {
				// Three or more arguments match no branch and the command ends silently.
				if (args.length == 0 || args.length == 1) {
					if (args.length == 1) {
						amount = Integer.parseInt(args[0]);
						if (amount > 0) {
							// A console sender fails this cast; the ClassCastException is caught
							// below and the usage text is shown instead.
							Player p = (Player) sender;
							ItemStack crux = new ItemStack(typeid, amount, datavalue);
							SkullMeta cruxmeta = (SkullMeta) crux.getItemMeta();
							if (name == "holiday") {
								cruxmeta.setOwner("CruXXx");
								cruxmeta.setDisplayName("Present");
							} else if (name == "chest") {
								cruxmeta.setOwner("MHF_Chest");
								cruxmeta.setDisplayName("Chest");
							}
							cruxmeta.setLore(Arrays.asList ("Contains awesome loots!"));
							//just to make it shiny
							cruxmeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
							crux.setItemMeta(cruxmeta);
							// firstEmpty returns -1 only for a full inventory, in which case the
							// whole stack is dropped instead.
							if (p.getInventory().firstEmpty() != -1) {
								// addItem returns the stacks it could not fit, so a partly filled
								// inventory keeps what fits and the rest lands at the player's
								// feet.
								for (ItemStack left : p.getInventory().addItem(crux).values()) {
									p.getWorld().dropItem(p.getLocation(), left);
								}
							} else {
								crux.setAmount(amount);
								p.getWorld().dropItem(p.getLocation(), crux);
							}
							if (amount == 1) {
								p.sendMessage(ChatColor.GREEN + "You received 1 present");
							}
							if (amount > 1) {
								p.sendMessage(ChatColor.GREEN + "You received " + amount + " presents");
							}
						} else {
							sender.sendMessage(ChatColor.RED + "Amount can not be 0");
						}
					}
					if (args.length == 0) {
						sender.sendMessage(ChatColor.BLUE + "Usage:");
						sender.sendMessage(ChatColor.AQUA + "Present for others   /present [user] [amount]");
						sender.sendMessage(ChatColor.AQUA + "Present for yourself /present [amount]");
					}
				} else if (args.length == 2) {
					amount = Integer.parseInt(args[1]);
					if (amount > 0) {
						ItemStack crux = new ItemStack(typeid, amount, datavalue);
						SkullMeta cruxmeta = (SkullMeta) crux.getItemMeta();
						if (name == "holiday") {
							cruxmeta.setOwner("CruXXx");
							cruxmeta.setDisplayName("Present");
						} else if (name == "chest") {
							cruxmeta.setOwner("MHF_Chest");
							cruxmeta.setDisplayName("Chest");
						}
						cruxmeta.setLore(Arrays.asList ("Contains awesome loots!"));
						//just to make it shiny
						cruxmeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
						crux.setItemMeta(cruxmeta);
						// Needs the exact player name.
						Player p = Bukkit.getPlayerExact(args[0]);
						if (p != null && p.isOnline()) {
							if (p.getInventory().firstEmpty() != -1) {
								for (ItemStack left : p.getInventory().addItem(crux).values()) {
									p.getWorld().dropItem(p.getLocation(), left);
								}
							} else {
								crux.setAmount(amount);
								p.getWorld().dropItem(p.getLocation(), crux);
							}
							if (amount == 1) {
								p.sendMessage(ChatColor.GREEN + "You received a present from " + sender.getName());
							}
							if (amount > 1) {
								p.sendMessage(ChatColor.GREEN + "You received " + amount  + " presents from " + sender.getName());
							}							
						} else {
							sender.sendMessage(ChatColor.RED + "Player is not online");
						}
					} else {
						sender.sendMessage(ChatColor.RED + "Amount can not be 0");
					}
				} 
			}
		} catch (RuntimeException e) {
			// Reached on a non-numeric amount (NumberFormatException) or a non-player self-target,
			// both RuntimeExceptions.
			sender.sendMessage(ChatColor.BLUE + "Usage:");
			sender.sendMessage(ChatColor.AQUA + "Present for others   /present [user] [amount]");
			sender.sendMessage(ChatColor.AQUA + "Present for yourself /present [amount]");
		}
		// Returning true in every case stops Bukkit from printing the command's usage from
		// plugin.yml.
		return true;
	}


	@EventHandler
	public void onBlockBreak(BlockBreakEvent event){
		Block b = event.getBlock();
		// Adding 0.5 to each axis centres the drop; a block at (10, 64, -3) drops at (10.5, 64.5,
		// -2.5).
		double xdrop = b.getX() + 0.5;
		double ydrop = b.getY() + 0.5;
		double zdrop = b.getZ() + 0.5;
		Location loc = b.getLocation();
		World world = event.getBlock().getWorld();
		Location droploc = new Location(world, xdrop, ydrop, zdrop);
		if (b.getTypeId() == Material.SKULL.getId() && !event.isCancelled()) {
			Skull skull = (Skull) b.getState();
			String pName = skull.getOwner();
			// Only heads carrying one of the two owners set by onCommand are turned into loot;
			// other skulls break normally.
			if (pName != null && (pName.equals("CruXXx") || pName.equals("MHF_Chest"))) {
				// Keeps drawing ids until one passes every check; each rejected draw simply tries
				// again.
				while (true) {
					//Material min 1 max 431, also added a check before so MC does not crash
					int itemdrop = (int) (Math.random() * 431+1);
					// The stack is created with the skull's own id and retyped to the drawn id
					// just below.
					int id = b.getTypeId();
					//Non-existing items
					List<Integer> nonexist = Arrays.asList(7,8,9,10,11,26,34,36,43,51,52,55,59,60,62,63,64,68,71,74,75,83,90,92,93,94,97,104,105,115,117,118,119,124,125,127,132,137,140,141,142,144,149,150,166,176,177,178,181,193,194,195,196,197,242,250,383,387,422,426,432);
					//Check if item exists and if item is not in the blacklist
					final String PRESENTS_BLACKLIST 	= "Presents.Item blacklist";
					// Read on every draw, so each attempt sees the current config.
					List blacklist = getConfig().getList(PRESENTS_BLACKLIST);
					// && binds tighter than ||, so a draw is rejected if it is listed, lies in 198
					// to 255, or equals 1.
					if (nonexist.contains(itemdrop) || itemdrop > 197 && itemdrop < 256 || itemdrop == 1) {
						continue;
					}
					if (blacklist != null) {
						//Check if item is in the blacklist of the config
						if (blacklist.contains(itemdrop)) {
							continue;
						}
						// Cancelling and clearing the block to air stops the head from dropping as
						// well, so only the random item appears.
						event.setCancelled(true);
						event.getBlock().setType(Material.AIR);
						ItemStack drop = new ItemStack(id);
						drop.setAmount(1);
						drop.setTypeId(itemdrop);
						loc.getWorld().dropItem(droploc, drop);
						break;
					} else {
						event.setCancelled(true);
						event.getBlock().setType(Material.AIR);
						ItemStack drop = new ItemStack(id);
						drop.setAmount(1);
						drop.setTypeId(itemdrop);
						loc.getWorld().dropItem(droploc, drop);
						break;
					}
				}
			}
		}
	}	
}
