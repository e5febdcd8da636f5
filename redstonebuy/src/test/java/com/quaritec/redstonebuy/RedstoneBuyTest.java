/*
 * Runs RedstoneBuy's jobs on a fresh Server per test in a JUnit temporary folder: world() builds a
 * seller with the place permission, a buyer without it, a stone wall and a sign hung on it, and
 * start() registers the Economy and loads the plugin. The helpers send events as a server would:
 * write() fires a SignChangeEvent and reads the lines back, click() fires the buyer's click, and
 * tick() advances the scheduler. Assertions then check the sign lines, balances, the wall's type
 * and the messages.
 */
package com.quaritec.redstonebuy;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The jobs of shared/jobs.md, played by players on the stand-in server with the plugin loaded through its plugin.yml
class RedstoneBuyTest {
	/**
	 * Each test gets its own folder, so the config.yml written by takesTheAdminsConfig reaches no
	 * other test.
	 */
	@TempDir
	File folder;
	Server server;
	Economy economy = new Economy();
	Player seller, buyer;
	Block wall, sign;

	@BeforeEach
	void world() {
		// The constructor also repoints Bukkit.server, so blocks and plugins reach this test's
		// server.
		server = new Server(folder);
		seller = server.join(new Player("Steve", "redstonebuy.place"));
		buyer = server.join(new Player("Alex"));
		wall = server.getBlock(0, 64, 0);
		wall.setType(Material.STONE);
		sign = server.getBlock(0, 64, 1);
		// NORTH from z = 1 leads to z = 0, so the sign hangs on the wall.
		sign.placeSign(BlockFace.NORTH);
	}

	JavaPlugin start() throws Exception {
		server.register(Economy.class, economy);
		return server.load();
	}

	String write(Player player, String price) {
		// The lines returned are the ones Server.call copied onto the block after the handlers
		// ran.
		server.call(new SignChangeEvent(sign, player, "[RedstoneBuy]", price, "", ""));
		return lines();
	}

	String lines() {
		Sign state = (Sign) sign.getState();
		// Empty lines show as adjacent bars, so "10" on line two with nothing after gives
		// "[RedstoneBuy]|10||".
		return String.join("|", state.getLine(0), state.getLine(1), state.getLine(2), state.getLine(3));
	}

	void click(Action action) {
		server.call(new PlayerInteractEvent(buyer, action, sign));
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tick();
	}

	@Test
	void enablesOnlyWithAnEconomy() throws Exception {
		assertFalse(server.load().isEnabled());
		assertEquals(List.of("§4Plugin disabled due to no Vault plugin found! Please install it from: https://dev.bukkit.org/projects/vault"), server.getConsoleSender().messages);
		// Server.call skips the handlers of disabled plugins, so the lines stay as written.
		assertEquals("[RedstoneBuy]|10||", write(seller, "10"));

		assertTrue(start().isEnabled());
		assertEquals("§1[RedstoneBuy]|$10|Times used: 0|§7Steve", write(seller, "10"));
	}

	@Test
	void makesShopSignsOnWallsOnly() throws Exception {
		start();
		assertEquals("§1[RedstoneBuy]|$10|Times used: 0|§7Steve", write(seller, "$10"));
		// The rejected prices are letters, a trailing letter, a negative, an empty line and a bare
		// "$".
		for (String price : new String[] { "abc", "1a", "-5", "", "$" })
			assertEquals("§1[RedstoneBuy]|§4Only Numbers||", write(seller, price));
		assertEquals("[RedstoneBuy]|10||", write(buyer, "10"));
		wall.setType(Material.REDSTONE_BLOCK);
		assertEquals("[RedstoneBuy]|10||", write(seller, "10"));
		sign.placeSign(BlockFace.DOWN);
		assertEquals("§1[RedstoneBuy]|§4This Sign Can Only|§4Be Placed On Walls|", write(seller, "10"));
	}

	@Test
	void buysAPulseOfTwentyTicks() throws Exception {
		start();
		write(seller, "10");
		// Trace: 25 minus two buys of 10 leaves the buyer 15, then 5, and gives the seller 20.
		economy.depositPlayer(buyer, 25);
		click(Action.RIGHT_CLICK_BLOCK);
		assertEquals(Material.REDSTONE_BLOCK, wall.getType());
		// a click during the pulse, and a left-click after it, buy nothing
		click(Action.RIGHT_CLICK_BLOCK);
		// After 19 of the 20 ticks the wall is still a redstone block.
		tick(19);
		assertEquals(Material.REDSTONE_BLOCK, wall.getType());
		tick(1);
		assertEquals(Material.STONE, wall.getType());
		click(Action.LEFT_CLICK_BLOCK);
		assertEquals(15, economy.getBalance(buyer));

		click(Action.RIGHT_CLICK_BLOCK);
		tick(20);
		click(Action.RIGHT_CLICK_BLOCK);
		assertEquals(20, economy.getBalance(seller));
		assertEquals("§1[RedstoneBuy]|$10|Times used: 2|§7Steve", lines());
		// an offline owner's sign sells nothing
		write(new Player("Ann", "redstonebuy.place"), "5");
		click(Action.RIGHT_CLICK_BLOCK);
		assertEquals(5, economy.getBalance(buyer));
		assertEquals(Material.STONE, wall.getType());
		assertEquals(List.of("§aTransaction success! (10$)", "§aTransaction success! (10$)", "§cYou don't have enough money!"), buyer.messages);
	}

	@Test
	void guardsOnlyThePulse() throws Exception {
		start();
		write(seller, "10");
		economy.depositPlayer(buyer, 10);
		click(Action.RIGHT_CLICK_BLOCK);
		// During the pulse the break is cancelled, so the wall is not turned to air.
		assertTrue(server.call(new BlockBreakEvent(wall)).isCancelled());
		assertEquals(Material.REDSTONE_BLOCK, wall.getType());
		tick(20);
		// a redstone block the plugin did not make breaks
		wall.setType(Material.REDSTONE_BLOCK);
		assertFalse(server.call(new BlockBreakEvent(wall)).isCancelled());
		assertEquals(Material.AIR, wall.getType());
	}

	@Test
	void takesTheAdminsConfig() throws Exception {
		File config = new File(folder, "plugins/RedstoneBuy/config.yml");
		config.getParentFile().mkdirs();
		// These keys replace the packaged defaults, and the & codes become § colours.
		Files.writeString(config.toPath(), "money_character: \"€\"\ntransaction_success: \"&bPaid $money\"\nnot_enough_money: \"&eNo money\"\n");
		start();
		assertEquals("§1[RedstoneBuy]|€10|Times used: 0|§7Steve", write(seller, "10"));
		// The first click comes with a balance of 0 and gets "No money". After the deposit,
		// "$money" reads as 10 followed by €.
		click(Action.RIGHT_CLICK_BLOCK);
		economy.depositPlayer(buyer, 10);
		click(Action.RIGHT_CLICK_BLOCK);
		assertEquals(List.of("§eNo money", "§bPaid 10€"), buyer.messages);
	}
}
