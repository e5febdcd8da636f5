// Stand-in for a Bukkit server: its world, players, console, plugin manager, services manager and scheduler,
// with only what RedstoneBuy calls and what the server must do for a plugin to run
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final File folder;
	final Player console = new Player("CONSOLE");
	final Map<Location, Block> blocks = new HashMap<>();
	final Map<String, Player> players = new HashMap<>();
	final Map<Class<?>, Object> services = new HashMap<>();
	final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();
	final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	long ticks;

	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	public Block getBlock(int x, int y, int z) {
		return blocks.computeIfAbsent(new Location(x, y, z), Block::new);
	}

	public Player join(Player player) {
		players.put(player.getName(), player);
		return player;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public Player getConsoleSender() {
		return console;
	}

	public Server getPluginManager() {
		return this;
	}

	public Server getServicesManager() {
		return this;
	}

	public <T> void register(Class<T> service, T provider) {
		services.put(service, provider);
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return services.containsKey(service) ? new RegisteredServiceProvider<>(service.cast(services.get(service))) : null;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugin.disable();
	}

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, ticks + delay);
	}

	public void tick() {
		ticks++;
		for (Map.Entry<Runnable, Long> task : new ArrayList<>(tasks.entrySet()))
			if (task.getValue() <= ticks) {
				tasks.remove(task.getKey());
				task.getKey().run();
			}
	}

	// hands the event to the handlers of enabled plugins' listeners, then does the server's part of it
	public <E> E call(E event) {
		listeners.forEach((listener, plugin) -> {
			for (Method handler : listener.getClass().getMethods())
				if (plugin.isEnabled() && handler.isAnnotationPresent(EventHandler.class) && handler.getParameterTypes()[0].isInstance(event))
					try {
						handler.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						e.printStackTrace();
					}
		});
		if (event instanceof SignChangeEvent change) {
			Sign sign = (Sign) change.getBlock().getState();
			for (int i = 0; i < 4; i++)
				sign.setLine(i, change.getLine(i));
			sign.update();
		}
		if (event instanceof BlockBreakEvent breaking && !breaking.isCancelled())
			breaking.getBlock().setType(Material.AIR);
		return event;
	}

	// loads and enables the plugin whose plugin.yml is on the class path, in a class loader of its own as a server does
	public JavaPlugin load() throws Exception {
		ClassLoader parent = getClass().getClassLoader();
		URL description = parent.getResource("plugin.yml");
		Map<String, Object> plugin = new Yaml().load(description.openStream());
		ClassLoader loader = new URLClassLoader(new URL[] { new URL(description, ".") }, parent) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				// the plugin's own classes come anew from its loader, the API's from the server
				if (findResource(name.replace('.', '/') + ".class") == null)
					return super.loadClass(name, resolve);
				Class<?> loaded = findLoadedClass(name);
				return loaded != null ? loaded : findClass(name);
			}
		};
		JavaPlugin main = (JavaPlugin) loader.loadClass((String) plugin.get("main")).getConstructor().newInstance();
		main.enable((String) plugin.get("name"));
		return main;
	}
}
