// Stand-in for Bukkit's Sign state: a copy of the sign's lines, written back onto the block by update()
package org.bukkit.block;

public class Sign extends BlockState {
	final String[] lines;

	Sign(Block block) {
		super(block);
		lines = block.lines.clone();
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	public boolean update() {
		System.arraycopy(lines, 0, block.lines, 0, lines.length);
		return true;
	}
}
