// Stand-in for Bukkit's BlockBreakEvent: unless it is cancelled the server turns the block into air
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockBreakEvent {
	final Block block;
	boolean cancelled;

	public BlockBreakEvent(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
