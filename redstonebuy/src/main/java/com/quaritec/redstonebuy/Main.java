/*
 * Serves as the plugin entry point. On enable it stores itself in a static field and looks up a
 * Vault economy provider. Only when one is found does it register the sign placement, sign use and
 * block break listeners; otherwise it disables itself. SignUse reads the static econ and plugin
 * fields for payments and task scheduling.
 */
package com.quaritec.redstonebuy;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
    /**
     * Stays null until setupEconomy finds a registered provider.
     */
    public static Economy econ = null;
    public static Main plugin;


    private void Listeners()
    {
        Bukkit.getPluginManager().registerEvents(new SignPlace(), this);
        Bukkit.getPluginManager().registerEvents(new SignUse(), this);
        Bukkit.getPluginManager().registerEvents(new BlockBreak(), this);
    }
    @Override
    public void onEnable() {
        // Assigned first because the delayed tasks scheduled in SignUse need this instance.
        plugin = this;

        if (!setupEconomy())
        {
            getServer().getConsoleSender().sendMessage(ChatColor.DARK_RED + "Plugin disabled due to no Vault plugin found! Please install it from: https://dev.bukkit.org/projects/vault");
            getServer().getPluginManager().disablePlugin(this);
            // Returning here keeps the listeners from being registered when there is no economy.
            return;
        }


        Listeners();
    }


    private boolean setupEconomy()
    {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);

        if (economyProvider != null)
        {
            econ = economyProvider.getProvider();
        }

        if (econ != null)
        {
            return true;
        }else
        {
            return false;
        }
    }

    @Override
    public void onDisable() {
    }
}
