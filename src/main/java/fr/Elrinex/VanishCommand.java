/*
 * Toggles whether a player is hidden from everyone online, and records hidden players by UUID in
 * the shared vanish collection on Main, which SeeAllCommand reads when it hides players again. One
 * argument toggles the named online player and messages both sender and target. No argument
 * toggles the sender, and any other count gets the help text. The hiding loop goes over all online
 * players and does not consult the seeall collection. Messages come from the config, with & turned
 * into §.
 */
package fr.Elrinex;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console senders only get a log line, because hiding needs a Player to act on.
        if (sender instanceof Player) {
            if (cmd.getName().equalsIgnoreCase("vanish")) {
                Player target;
                // The permission is tested before the arguments, so unauthorised senders get the
                // perm message for any argument count.
                if (sender.hasPermission("vanish.vanish")) {
                    if (args.length == 1) {
                        // A null result means no online player matches the name and leads to the
                        // offline-player message.
                        target = Bukkit.getPlayer(args[0]);
                        if (target != null) {
                            UUID uuid = target.getUniqueId();
                            // Presence in the vanish collection picks the direction, so each call
                            // flips the target's state.
                            if (!Main.getInstance().vanish.contains(uuid)) {
                                for (Player pls : Bukkit.getOnlinePlayers()) {
                                    // Each online viewer, the target included, hides the target.
                                    pls.hidePlayer(target);
                                }
                                target.hidePlayer(target);
                                sender.sendMessage(Main.getInstance().getConfig().getString("vanish.msg-player-vanished").replaceAll("%player%", target.getName()).replace("&", "§"));
                                target.sendMessage(Main.getInstance().getConfig().getString("vanish.msg-vanish").replace("&", "§"));
                                // The UUID is added after hiding, so SeeAllCommand's hide-again
                                // loop treats this player as vanished from then on.
                                Main.getInstance().vanish.add(uuid);
                            } else {
                                for (Player pls : Bukkit.getOnlinePlayers()) {
                                    // Showing the target to every online player reverses the hide
                                    // for all viewers at once.
                                    pls.showPlayer(target);
                                }
                                target.showPlayer(target);
                                sender.sendMessage(Main.getInstance().getConfig().getString("vanish.msg-player-unvanished").replaceAll("%player%", target.getName()).replace("&", "§"));
                                target.sendMessage(Main.getInstance().getConfig().getString("vanish.msg-unvanish").replace("&", "§"));
                                // Removing the UUID stops SeeAllCommand from hiding this player
                                // again when someone turns seeall off.
                                Main.getInstance().vanish.remove(uuid);
                            }
                        } else {
                            sender.sendMessage(Main.getInstance().getConfig().getString("vanish.offline-player").replace("&", "§"));
                        }
                    } else if (args.length == 0) {
                        // The cast holds because the outer instanceof check confirmed the sender
                        // is a Player.
                        UUID uuid = ((Player) sender).getUniqueId();
                        if (!Main.getInstance().vanish.contains(uuid)) {
                            for (Player pls : Bukkit.getOnlinePlayers()) {
                                pls.hidePlayer((Player) sender);
                            }
                            ((Player) sender).hidePlayer((Player) sender);
                            sender.sendMessage(Main.getInstance().getConfig().getString("vanish.msg-vanish").replace("&", "§"));
                            Main.getInstance().vanish.add(uuid);
                        } else {
                            for (Player pls : Bukkit.getOnlinePlayers()) {
                                pls.showPlayer((Player) sender);
                            }
                            ((Player) sender).showPlayer((Player) sender);
                            sender.sendMessage(Main.getInstance().getConfig().getString("vanish.msg-unvanish").replace("&", "§"));
                            Main.getInstance().vanish.remove(uuid);
                        }
                    } else {
                        // Any argument count other than zero or one gets here, for example
                        // "/vanish a b" with two arguments.
                        sender.sendMessage(Main.getInstance().getConfig().getString("vanish.help").replace("&", "§"));
                    }
                } else {
                    sender.sendMessage(Main.getInstance().getConfig().getString("vanish.perm").replace("&", "§"));
                }
            }
        } else {
            Main.getInstance().getLogger().info(">> Only players can use this command ! (/vanish)");
        }
        // Returning true always keeps Bukkit from printing the usage text, since every branch has
        // already replied.
        return true;
    }
}
