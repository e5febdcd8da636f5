/*
 * Turns newly written signs whose first line is [RedstoneBuy], placed by players with the
 * redstonebuy.place permission, into shop signs that SignUse later recognizes. A valid wall sign
 * with a non-negative whole-number price gets a colored header, a $ price, a zero use counter and
 * the placer's name. Any other result gets error text instead. Signs attached to a redstone block
 * are left as written.
 */
package com.quaritec.redstonebuy;

import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.material.Sign;

public class SignPlace implements Listener
{
    @EventHandler
    public void onSignPlace(SignChangeEvent e) {
        Player player = e.getPlayer();
        // The header comparison ignores case, so [redstonebuy] also qualifies.
        if (e.getLine(0).equalsIgnoreCase("[RedstoneBuy]") && e.getPlayer().hasPermission("redstonebuy.place")) {
            Sign s = (Sign) e.getBlock().getState().getData();
            Block wall = e.getBlock().getRelative(s.getAttachedFace());
            if(wall.getType() != Material.REDSTONE_BLOCK)
            {
                if (e.getBlock().getType() == Material.WALL_SIGN)
                {
                    // Dollar signs are stripped before the digit check, so "$12" and "12" pass,
                    // while "12.5", "-3", "abc" or an empty line get the error text.
                    if (!Pattern.matches("[0-9]+", e.getLine(1).replace("$", "")) || e.getLine(1).contentEquals("") || e.getLine(1).replace("$", "").startsWith("-"))
                    {
                        e.setLine(0, ChatColor.DARK_BLUE + "[RedstoneBuy]");
                        e.setLine(1, ChatColor.DARK_RED + "Only Numbers");
                    }
                    else
                    {
                        e.setLine(0, ChatColor.DARK_BLUE + "[RedstoneBuy]");
                        e.setLine(1, "$" + e.getLine(1));
                        e.setLine(2,"Times used: 0");
                        e.setLine(3, ChatColor.GRAY + player.getName());
                    }
                }else
                {
                    e.setLine(0, ChatColor.DARK_BLUE + "[RedstoneBuy]");
                    e.setLine(1, ChatColor.DARK_RED + "This Sign Can Only");
                    e.setLine(2, ChatColor.DARK_RED + "Be Placed On Walls");
                }
            }
        }

    }
}
