// Stand-in for Bukkit's JavaPlugin: a plugin as the stand-in server enables it, with its config.yml
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	String name;
	boolean enabled;
	FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final void enable(String name) {
		this.name = name;
		enabled = true;
		onEnable();
	}

	public final void disable() {
		enabled = false;
		onDisable();
	}

	public boolean isEnabled() {
		return enabled;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	// the plugin's own config.yml, with the keys of plugins/<name>/config.yml in the server's folder over it
	public FileConfiguration getConfig() {
		if (config == null) {
			Map<String, Object> values = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
			try (InputStream in = new FileInputStream(new File(getServer().folder, "plugins/" + name + "/config.yml"))) {
				values.putAll(new Yaml().load(in));
			} catch (IOException none) {
				// without the admin's file the defaults stand
			}
			config = new FileConfiguration(values);
		}
		return config;
	}
}
