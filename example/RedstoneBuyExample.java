// One scene of RedstoneBuy on the stand-in server. Arguments: the price line (default 10), the buyer's balance (default 15)
import java.io.File;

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

public class RedstoneBuyExample {
	/**
	 * Created before the other fields, which initialise in textual order, because the constructor
	 * makes this the server that Bukkit.getServer() returns and Block.getRelative goes through it.
	 */
	static Server server = new Server(new File("."));
	static Economy economy = new Economy();
	/**
	 * Steve holds redstonebuy.place and Alex holds nothing, so only Steve's sign can become a
	 * shop.
	 */
	static Player steve = server.join(new Player("Steve", "redstonebuy.place"));
	static Player alex = server.join(new Player("Alex"));
	static Block wall = server.getBlock(0, 64, 0);
	static Block sign = server.getBlock(0, 64, 1);

	public static void main(String[] args) throws Exception {
		// Registering before load matters, because enablesOnlyWithAnEconomy shows that a load with
		// no Economy leaves the plugin disabled.
		server.register(Economy.class, economy);
		// With the defaults, Alex pays 10 of his 15 on the first click, and his later 5 is too
		// little for the second click.
		economy.depositPlayer(alex, args.length > 1 ? Double.parseDouble(args[1]) : 15);
		server.load();
		wall.setType(Material.STONE);
		// NORTH steps (0, 0, -1) from z = 1, so the sign hangs on the wall block at z = 0.
		sign.placeSign(BlockFace.NORTH);
		server.call(new SignChangeEvent(sign, steve, "[RedstoneBuy]", args.length > 0 ? args[0] : "10", "", ""));
		show("Steve writes a wall sign on stone");
		server.call(new PlayerInteractEvent(alex, Action.RIGHT_CLICK_BLOCK, sign));
		show("Alex right-clicks it");
		// Server.call turns the wall to AIR unless a handler cancels the event.
		server.call(new BlockBreakEvent(wall));
		show("Alex breaks the wall");
		// Each tick runs the tasks that are due by then, so the 20-tick pulse ends inside this
		// loop.
		for (int i = 0; i < 20; i++)
			server.tick();
		show("20 ticks pass");
		server.call(new PlayerInteractEvent(alex, Action.RIGHT_CLICK_BLOCK, sign));
		show("Alex right-clicks again");
	}

	static void show(String step) {
		// The cast holds only while the block's type is SIGN or WALL_SIGN.
		Sign state = (Sign) sign.getState();
		System.out.println(step + ": sign " + String.join(" / ", state.getLine(0), state.getLine(1), state.getLine(2), state.getLine(3))
				+ "; Steve has " + economy.getBalance(steve) + ", Alex " + economy.getBalance(alex) + "; the wall is " + wall.getType());
	}
}
