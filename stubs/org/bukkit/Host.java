// Stand-in for the game server: loads the plug-in that plugin.yml names, then reads lines from standard input:
// "join <name>" or "join <name> op", "<name> /<command> [args]" and "console /<command> [args]".
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Host {
    static final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            System.out.println("console: " + message);
        }

        public boolean hasPermission(String permission) {
            return true;
        }
    };

    public static void main(String[] args) throws Exception {
        load();
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(Host::handle);
    }

    public static void load() throws ReflectiveOperationException {
        Bukkit.players.clear();
        Bukkit.commands.clear();
        Map<String, Object> description = new Yaml().load(Host.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            Bukkit.commands.put((String) name, new PluginCommand((String) name));
        }
        ((JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance()).onEnable();
    }

    public static void handle(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join") && words.length > 1) {
            Bukkit.players.put(words[1].toLowerCase(), new Player(words[1], words.length > 2 && words[2].equals("op")));
            return;
        }
        CommandSender sender = words[0].equals("console") ? console : Bukkit.getPlayer(words[0]);
        String label = words.length > 1 ? words[1].replaceFirst("^/", "") : "";
        // Only an exact plugin.yml command name matches here; Bukkit itself also accepts aliases
        // and ignores letter case.
        PluginCommand command = Bukkit.getPluginCommand(label);
        if (sender == null || command == null) {
            System.out.println("Unknown player or command: " + line);
            return;
        }
        // The executor's boolean result is ignored, whereas Bukkit sends the command's usage
        // message when it is false and checks the command's declared permission before calling it.
        command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length));
        for (Player player : Bukkit.getOnlinePlayers()) {
            StringBuilder seen = new StringBuilder(player.getName() + " sees:");
            for (Player other : Bukkit.getOnlinePlayers()) {
                if (other != player && player.canSee(other)) {
                    seen.append(' ').append(other.getName());
                }
            }
            System.out.println(seen);
        }
    }
}
