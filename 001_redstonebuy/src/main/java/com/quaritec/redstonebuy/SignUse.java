/*
 * Handles right-clicks on wall signs that SignPlace formatted. The clicking player pays the price
 * on line two to the player named on line four, and the use counter on line three goes up by one.
 * The block the sign hangs on then becomes a redstone block for a short time, powering nearby
 * circuits. The seller is paid only after the buyer's withdrawal succeeds. The static loc list
 * records wall blocks currently swapped to redstone.
 */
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
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignUse implements Listener
{
    /**
     * Public and static so other classes can see which locations hold a temporary redstone block;
     * an entry is added when a pulse starts and removed when it ends.
     */
    public static ArrayList<Location> loc = new ArrayList<Location>();
    @EventHandler
    public void onInteract(PlayerInteractEvent e)
    {
        if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK))
        {
            if (e.getClickedBlock().getType() == Material.WALL_SIGN)
            {
                Sign sign = (Sign) e.getClickedBlock().getState();
                // The header must carry the dark blue color that SignPlace applies, so a sign with
                // a plain-text header does not act as a shop.
                if (sign.getLine(0).equalsIgnoreCase(ChatColor.DARK_BLUE + "[RedstoneBuy]"))
                {
                    if (Pattern.matches("[0-9]+", sign.getLine(1).replace("$", "")) && !(sign.getLine(1).equals("")))
                    {
                        org.bukkit.material.Sign s = (org.bukkit.material.Sign) sign.getBlock().getState().getData();
                        Block b = sign.getBlock().getRelative(s.getAttachedFace());
                        // A wall already made of redstone is skipped, which also blocks a second
                        // purchase while a pulse is still running on that block.
                        if (b.getType() != Material.REDSTONE_BLOCK)
                        {
                            // getPlayer finds only online players, so an offline or renamed seller
                            // makes the click do nothing, with no message.
                            Player seller = Bukkit.getServer().getPlayer(ChatColor.stripColor(sign.getLine(3)));
                            long money = Long.parseLong(sign.getLine(1).replace("$", ""));
                            if (money < 0 || seller == null)
                            {
                                return;
                            }
                            EconomyResponse r = Main.econ.withdrawPlayer(e.getPlayer(), money);
                            if (r.transactionSuccess())
                            {
                                Main.econ.depositPlayer(seller, money);
                                e.getPlayer().sendMessage(ChatColor.GREEN + "Transaction success! (" + money + "$)");

                                // The counter is read back from its text: "Times used: 3" parses
                                // to 3 and is written as "Times used: 4". The update() call is
                                // needed for the change to show in the world.
                                int count = Integer.parseInt(sign.getLine(2).replace("Times used: ", ""));
                                count += 1;
                                sign.setLine(2, "Times used: " + String.valueOf(count));
                                sign.update();

                                // Turn the wall block into redstone for one second, then restore it
                                BlockState state = b.getState();
                                b.setType(Material.REDSTONE_BLOCK);
                                loc.add(b.getLocation());
                                // A delay of 20 ticks is one second at the normal server rate of
                                // 20 ticks per second.
                                Bukkit.getScheduler().runTaskLater(Main.plugin, new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        // Passing true forces the restore even though the block's
                                        // type now differs from the saved state.
                                        state.update(true);
                                        loc.remove(b.getLocation());
                                    }
                                }, 20L);

                            } else
                            {
                                e.getPlayer().sendMessage(ChatColor.RED + "You don't have enough money!");
                            }
                        }
                    }
                }
            }
        }



    }
}
