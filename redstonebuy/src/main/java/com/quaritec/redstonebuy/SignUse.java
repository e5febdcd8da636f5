package com.quaritec.redstonebuy;

import java.util.ArrayList;
import java.util.regex.Pattern;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignUse implements Listener {
	public static ArrayList<Location> loc = new ArrayList<Location>();
	FileConfiguration config = Main.plugin.getConfig();
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		String mc = config.getString("money_character");
		
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
			//Sign must be on wall
			if(e.getClickedBlock().getType()==Material.WALL_SIGN) {
				Sign sign = (Sign) e.getClickedBlock().getState();
				
				//Checks if the sign is a RedstoneBuy sign
				if(sign.getLine(0).equalsIgnoreCase(ChatColor.DARK_BLUE+"[RedstoneBuy]")) {
					//Checks if price contains any letters
					if(Pattern.matches("[0-9]+", sign.getLine(1).replace(mc, "")) && !(sign.getLine(1).contentEquals("") || 
							sign.getLine(1).replace(mc, "").contentEquals(""))) {
						org.bukkit.material.Sign s = (org.bukkit.material.Sign) sign.getBlock().getState().getData();
						Block b = sign.getBlock().getRelative(s.getAttachedFace());
						//Only if the block behind the sign is not a redstone block
						if(b.getType()!=Material.REDSTONE_BLOCK) {
							//Setting variables
							Player seller = Bukkit.getServer().getPlayer(ChatColor.stripColor(sign.getLine(3)));
							long money =Long.parseLong(sign.getLine(1).replace(mc, ""));
							if(money < 0 || seller == null)
								return;
							//Makes transaction
							EconomyResponse r = Main.econ.withdrawPlayer(e.getPlayer(), money);
							//If transaction is successful activates redstone block and send the seller
							//the money
							if(r.transactionSuccess()) {
								Main.econ.depositPlayer(seller, money);
								e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', 
										config.getString("transaction_success")
										.replace("$money", money+mc)));
								
								//Updates sign times used count
								int count = Integer.parseInt(sign.getLine(2).replace("Times used: ", ""));
								count++;
								sign.setLine(2, "Times used: " + String.valueOf(count));
								sign.update();
								
								BlockState state = b.getState();
								b.setType(Material.REDSTONE_BLOCK);
								//Adds location of redstone block so it cannot be broken
								loc.add(b.getLocation());
								
								//Runs 20 ticks later, restores the original block.
								//Also removes the location of the redstone block so it can be broken
								Bukkit.getScheduler().runTaskLater(Main.plugin, new Runnable() {
									@Override
									public void run() {
										state.update(true);
										loc.remove(b.getLocation());
									}
								}, 20);
								
									
							} else {
								e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', 
										config.getString("not_enough_money")));
							}
						} 
					}
				}
			}
		}
	}
}
