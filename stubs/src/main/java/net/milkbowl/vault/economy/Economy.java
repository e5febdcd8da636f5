// Stand-in for Vault's Economy: a balance per player
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Economy {
	final Map<Player, Double> balances = new HashMap<>();

	public double getBalance(Player player) {
		return balances.getOrDefault(player, 0.0);
	}

	// a withdrawal larger than the balance fails and changes nothing
	public EconomyResponse withdrawPlayer(Player player, double amount) {
		boolean enough = getBalance(player) >= amount;
		if (enough)
			balances.put(player, getBalance(player) - amount);
		return new EconomyResponse(enough);
	}

	public EconomyResponse depositPlayer(Player player, double amount) {
		balances.put(player, getBalance(player) + amount);
		return new EconomyResponse(true);
	}
}
