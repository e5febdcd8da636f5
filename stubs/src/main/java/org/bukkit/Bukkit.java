// Stand-in for Bukkit's static access to the server: the stand-in Server plays the plugin manager and scheduler too
package org.bukkit;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Server getPluginManager() {
		return server;
	}

	public static Server getScheduler() {
		return server;
	}
}
