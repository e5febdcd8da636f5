// Stand-in for Bukkit's Player: a name, permissions and the messages sent to it, printed as they come
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Player {
	final String name;
	final Set<String> permissions;
	public final List<String> messages = new ArrayList<>();

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = Set.of(permissions);
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
		messages.add(message);
	}
}
