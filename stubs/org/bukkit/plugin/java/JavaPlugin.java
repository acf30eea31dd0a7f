// Stand-in for the server API: the plug-in's config.yml, logger and commands.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
    private FileConfiguration config;

    public void onEnable() {
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // This reads only the jar's config.yml, whereas Bukkit reads the data folder's copy
            // with jar defaults.
            config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"));
        }
        return config;
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getName());
    }

    public PluginCommand getCommand(String name) {
        return Bukkit.getPluginCommand(name);
    }
}
