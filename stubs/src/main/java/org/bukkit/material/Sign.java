// Stand-in for Bukkit's sign material data: the face of the block a sign hangs on, DOWN for a standing sign
package org.bukkit.material;

import org.bukkit.block.BlockFace;

public record Sign(BlockFace getAttachedFace) {
}
