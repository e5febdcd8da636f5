// Stand-in for Bukkit's PlayerInteractEvent: a player clicking a block (the record's parts are its getters)
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public record PlayerInteractEvent(Player getPlayer, Action getAction, Block getClickedBlock) {
}
