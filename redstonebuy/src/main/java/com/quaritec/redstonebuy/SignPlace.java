/*
 * Turns a freshly written sign whose first line is [RedstoneBuy], in any case, into a priced shop
 * sign when the writer has redstonebuy.place. The sign must hang on a wall whose block is not a
 * redstone block; a floor sign or a non-numeric price gets an error text instead.
 */
package com.quaritec.redstonebuy;

import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.material.Sign;

public class SignPlace implements Listener {
	FileConfiguration config = Main.plugin.getConfig(); 
	
	@EventHandler
	public void onSignPlace(SignChangeEvent e) {
		Player player = e.getPlayer();
		String mc = config.getString("money_character");
		
		if(e.getLine(0).equalsIgnoreCase("[RedstoneBuy]")) {
			//Permssion to place sign
			if(e.getPlayer().hasPermission("redstonebuy.place")) {
				Sign s = (Sign) e.getBlock().getState().getData();
				Block wall = e.getBlock().getRelative(s.getAttachedFace());
				//Sign place not on redstone block
				if(wall.getType()!=Material.REDSTONE_BLOCK) {
					//Sign place on wall
					if(e.getBlock().getType()==Material.WALL_SIGN) {
						//Checks if price contains any letters
						if(Pattern.matches("[0-9]+", e.getLine(1).replace(mc, "")) && 
								!e.getLine(1).replace(mc, "").startsWith("-") && 
								!(e.getLine(1).contentEquals("") || e.getLine(1).replace(mc, "").contentEquals(""))) {
							e.setLine(0, ChatColor.DARK_BLUE+"[RedstoneBuy]");
							// With money_character "$", the entries "50", "$50" and "5$0" all
							// become "$50", since every copy of the character is stripped before
							// the digit check.
							e.setLine(1, mc + e.getLine(1).replace(mc, ""));
							// SignUse parses the number after this exact prefix on each purchase.
							e.setLine(2, "Times used: 0");
							// SignUse strips the colour to look up the seller by this name.
							e.setLine(3, ChatColor.GRAY + player.getName());
						} 
						//Cancel Transaction
						else {
							e.setLine(0, ChatColor.DARK_BLUE+"[RedstoneBuy]");
							e.setLine(1, ChatColor.DARK_RED+"Only Numbers");
						}
					}
					//Sign on ground
					else {
						e.setLine(0, ChatColor.DARK_BLUE+"[RedstoneBuy]");
						e.setLine(1, ChatColor.DARK_RED+"This Sign Can Only");
						e.setLine(2, ChatColor.DARK_RED+"Be Placed On Walls");
					}
				}
			}
		}
	}
}
