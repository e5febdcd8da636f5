// Stand-in for Bukkit's Block: the stand-in server keeps one per place, so every change is seen by all
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
	final Location location;
	Material type = Material.AIR;
	BlockFace attached = BlockFace.DOWN;
	final String[] lines = { "", "", "", "" };

	public Block(Location location) {
		this.location = location;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public Location getLocation() {
		return location;
	}

	public Block getRelative(BlockFace face) {
		return Bukkit.getServer().getBlock(location.x() + face.x, location.y() + face.y, location.z() + face.z);
	}

	public BlockState getState() {
		return type == Material.WALL_SIGN || type == Material.SIGN ? new Sign(this) : new BlockState(this);
	}

	// the server's part when a player puts up a sign: hung on the block at that face, or standing when it is DOWN
	public void placeSign(BlockFace attached) {
		type = attached == BlockFace.DOWN ? Material.SIGN : Material.WALL_SIGN;
		this.attached = attached;
	}
}
