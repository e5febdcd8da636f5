// Stand-in for Bukkit's BlockState: a copy of a block's state
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {
	final Block block;
	final Material type;

	BlockState(Block block) {
		this.block = block;
		type = block.type;
	}

	public Block getBlock() {
		return block;
	}

	// for a sign, the face of the block it hangs on
	public Object getData() {
		return new org.bukkit.material.Sign(block.attached);
	}

	public boolean update(boolean force) {
		block.type = type;
		return true;
	}
}
