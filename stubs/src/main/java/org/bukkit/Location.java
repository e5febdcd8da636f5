// Stand-in for Bukkit's Location: a place in the stand-in server's one world, equal when the place is
package org.bukkit;

public record Location(int x, int y, int z) {
}
