// Stand-in for the server API: the online players and commands, filled by the Host.
package org.bukkit;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;

public final class Bukkit {
    static final Map<String, Player> players = new LinkedHashMap<>();
    static final Map<String, PluginCommand> commands = new HashMap<>();

    public static Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public static PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }
}
