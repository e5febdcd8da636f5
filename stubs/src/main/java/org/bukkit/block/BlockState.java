// Stand-in for Bukkit's BlockState: a copy of a block's state
package org.bukkit.block;

public class BlockState {
	final Block block;

	BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	// for a sign, the face of the block it hangs on
	public Object getData() {
		return new org.bukkit.material.Sign(block.attached);
	}
}
