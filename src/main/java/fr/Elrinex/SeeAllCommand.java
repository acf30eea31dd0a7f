/*
 * Toggles, for one player, whether they see every online player, vanished ones included, and
 * records who has it on by UUID in the shared seeall collection on the Main instance. With one
 * argument the named online player is toggled, and both sender and target get configured messages.
 * With no argument the sender toggles themselves, and any other argument count gets the help text.
 * Turning it off hides again only the players listed in the shared vanish collection, so it
 * depends on VanishCommand keeping that collection current.
 */
package fr.Elrinex;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SeeAllCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-player senders such as the console only get a log line, because showPlayer and
        // hidePlayer need a Player as the viewer.
        if (sender instanceof Player) {
            if (cmd.getName().equalsIgnoreCase("seeall")) {
                Player target;
                // The permission is checked before the arguments, so a sender without
                // vanish.seeall gets the perm message even when the call is malformed.
                if (sender.hasPermission("vanish.seeall")) {
                    if (args.length == 1) {
                        // Bukkit.getPlayer looks up an online player by name, and null means
                        // nobody online matches, which leads to the offline-player message.
                        target = Bukkit.getPlayer(args[0]);
                        if (target != null) {
                            UUID uuid = target.getUniqueId();
                            // Membership sets the direction: absent switches it on and present
                            // switches it off, so repeated calls alternate.
                            if (!Main.getInstance().seeall.contains(uuid)) {
                                for (Player pls : Bukkit.getOnlinePlayers()) {
                                    // Every online player is shown to the target, undoing any
                                    // earlier hiding whatever its cause.
                                    target.showPlayer(pls);
                                }
                                // Config texts use & for colour codes and are turned into § before
                                // sending. If the sender names themselves, they receive both this
                                // message and the target's.
                                sender.sendMessage(Main.getInstance().getConfig().getString("seeall.msg-player-seeall").replaceAll("%player%", target.getName()).replace("&", "§"));
                                target.sendMessage(Main.getInstance().getConfig().getString("seeall.msg-seeall").replace("&", "§"));
                                // The UUID is added only after the players are shown and the
                                // messages are sent.
                                Main.getInstance().seeall.add(uuid);
                            } else {
                                for (Player pls : Bukkit.getOnlinePlayers()) {
                                    // Only players in the vanish collection are hidden again, and
                                    // all others stay visible, which returns the target to the
                                    // normal view.
                                    if (Main.getInstance().vanish.contains(pls.getUniqueId())) {
                                        target.hidePlayer(pls);
                                    }
                                }
                                sender.sendMessage(Main.getInstance().getConfig().getString("seeall.msg-player-unseeall").replaceAll("%player%", target.getName()).replace("&", "§"));
                                target.sendMessage(Main.getInstance().getConfig().getString("seeall.msg-unseeall").replace("&", "§"));
                                Main.getInstance().seeall.remove(uuid);
                            }
                        } else {
                            sender.sendMessage(Main.getInstance().getConfig().getString("seeall.offline-player").replace("&", "§"));
                        }
                    } else if (args.length == 0) {
                        // The cast holds because the outer check already confirmed the sender is a
                        // Player.
                        UUID uuid = ((Player) sender).getUniqueId();
                        if (!Main.getInstance().seeall.contains(uuid)) {
                            for (Player pls : Bukkit.getOnlinePlayers()) {
                                ((Player) sender).showPlayer(pls);
                            }
                            sender.sendMessage(Main.getInstance().getConfig().getString("seeall.msg-seeall").replace("&", "§"));
                            Main.getInstance().seeall.add(uuid);
                        } else {
                            for (Player pls : Bukkit.getOnlinePlayers()) {
                                if (Main.getInstance().vanish.contains(pls.getUniqueId())) {
                                    ((Player) sender).hidePlayer(pls);
                                }
                            }
                            sender.sendMessage(Main.getInstance().getConfig().getString("seeall.msg-unseeall").replace("&", "§"));
                            Main.getInstance().seeall.remove(uuid);
                        }
                    } else {
                        // Any argument count other than zero or one ends here, for example
                        // "/seeall a b" with two arguments.
                        sender.sendMessage(Main.getInstance().getConfig().getString("seeall.help").replace("&", "§"));
                    }
                } else {
                    sender.sendMessage(Main.getInstance().getConfig().getString("seeall.perm").replace("&", "§"));
                }
            }
        } else {
            Main.getInstance().getLogger().info(">> Only players can use this command ! (/seeall)");
        }
        // Returning true in every case stops Bukkit from printing the command's usage line, since
        // each branch sends its own message.
        return true;
    }
}
