/*
 * Drives the plugin end to end through the stub server. Each test feeds typed lines such as "Alice
 * /present 5" to System.in, runs Server.main once, and checks the captured standard output or the
 * config file on disk. The file plugins/Presents/config.yml is shared by all tests and stays on
 * disk between runs, so a test that depends on it deletes or rewrites it first.
 */
package pelleren.bukkit.presents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class PresentsTest {
	private static final File CONFIG = new File("plugins/Presents/config.yml");

	/**
	 * Swaps System.in and System.out around one whole server run, from load through disable, and
	 * returns everything printed during it.
	 */
	private static String run(String lines) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out));
		Server.main(new String[0]);
		System.setOut(stdout);
		return out.toString();
	}

	private static void writeConfig(String yaml) throws Exception {
		CONFIG.getParentFile().mkdirs();
		Files.write(CONFIG.toPath(), yaml.getBytes());
	}

	@Test
	public void loadWritesConfigOnlyWhenMissing() throws Exception {
		CONFIG.delete();
		run("");
		// With no file present, loading must write the defaults, in which the blacklist is an
		// empty string.
		assertTrue(new String(Files.readAllBytes(CONFIG.toPath())).contains("Item blacklist: ''"));
		writeConfig("x: 1");
		run("");
		// An existing file must be left byte for byte as it was.
		assertEquals("x: 1", new String(Files.readAllBytes(CONFIG.toPath())));
	}

	@Test
	public void presentFillsInventoryThenDropsAtFeet() throws Exception {
		// 36 slots of 64 hold 2304, so 2310 leaves 6 dropped at the player's feet; with the
		// inventory then full, all 5 of the second present drop.
		String out = run("Alice /present 2310\nAlice inv\nAlice /present 5");
		assertTrue(out.contains("You received 2310 presents"));
		assertTrue(out.contains("dropped 397 x6 data 3"));
		assertTrue(out.contains("[397 x64 data 3 owner MHF_Chest, name Chest, lore [Contains awesome loots!], enchants ARROW_INFINITE 1, 397 x64 "));
		assertTrue(out.contains("dropped 397 x5 data 3 owner MHF_Chest"));
	}

	@Test
	public void presentForOnlinePlayer() throws Exception {
		// Bob's empty inventory takes 2304 of 2306, so 2 drop.
		String out = run("Bob inv\nAlice /present Bob 2306\nBob inv");
		assertTrue(out.contains("You received 2306 presents from Alice"));
		assertTrue(out.contains("[Bob] [397 x64 data 3"));
		assertTrue(out.contains("dropped 397 x2 data 3"));
	}

	@Test
	public void breakingPresentDropsOneItemInstead() throws Exception {
		String out = run("Alice place 1 2 3 MHF_Chest\nAlice break 1 2 3\nAlice break 1 2 3");
		// matches needs the whole output to be this one line, so placing prints nothing and the
		// second break, on what is now air, prints nothing. The stub block sits at 1 2 3, so the
		// plugin must drop at the block centre, 0.5 further on each axis.
		assertTrue(out.matches("dropped \\d+ x1 data 0 at 1.5 2.5 3.5\n"));
		int id = Integer.parseInt(out.split(" ")[1]);
		assertTrue(id > 1 && id < 432 && (id < 198 || id > 255) && id != 144);
	}

	@Test
	public void disablingUnregistersListener() throws Exception {
		run("");
		// onDisable must have removed the listener that onEnable registered.
		assertTrue(Server.listeners.isEmpty());
	}

	@Test
	public void badInputGetsReplies() throws Exception {
		String out = run("Alice /present\nAlice /present x\nconsole /present 3\nAlice /present 0\nAlice /present Bob 0\nAlice /present Nobody 3\nAlice inv");
		// split(...).length - 1 counts occurrences only because the output ends with the inventory
		// line; split drops trailing empty strings, so a marker at the very end would be missed.
		assertEquals(3, out.split("Usage:").length - 1);
		assertEquals(2, out.split("Amount can not be 0").length - 1);
		// The empty inventory printed right after the reply shows that Alice got nothing from any
		// of the failed commands.
		assertTrue(out.contains("Player is not online\n[Alice] []"));
	}

	@Test
	public void breakRules() throws Exception {
		StringBuilder blacklist = new StringBuilder("[2");
		for (int id = 4; id < 432; id++) {
			blacklist.append(",").append(id);
		}
		// Blacklists 2 and 4 through 431, leaving 3 as the only id the random pick in 2..431 can
		// give.
		writeConfig("Presents:\n  Item blacklist: " + blacklist + "]");
		String out = run("Alice place 0 0 0 MHF_Chest\nAlice break 0 0 0\nAlice place 1 1 1 Steve\nAlice break 1 1 1");
		assertTrue(out.contains("dropped 3 x1 data 0 at 0.5 0.5 0.5"));
		// The Steve skull is not a present, so the stub's own break drops item 144 at the
		// uncentred block corner.
		assertTrue(out.contains("dropped 144 x1 data 0 at 1.0 1.0 1.0"));
	}
}
