/*
 * Stops players breaking a redstone block whose location is held in the shared SignUse.loc list.
 */
package com.quaritec.redstonebuy;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener{
	//No breaking the extra redstone block
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if(e.getBlock().getType().equals(Material.REDSTONE_BLOCK)) {
			// Checking the type first means only redstone blocks search the list.
			if(SignUse.loc.contains(e.getBlock().getLocation()))
				e.setCancelled(true);
		}
	}
}
