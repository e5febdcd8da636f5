// Stand-in for Bukkit's Material: the block types that RedstoneBuy and the stand-in server use
package org.bukkit;

public enum Material {
	AIR, STONE, SIGN, WALL_SIGN, REDSTONE_BLOCK
}
