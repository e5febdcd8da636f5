// Stand-in for Bukkit's RegisteredServiceProvider: the provider registered for a service
package org.bukkit.plugin;

public record RegisteredServiceProvider<T>(T getProvider) {
}
