/*
 * Plug-in entry point: enabling it stores the static instance and binds the vanish and seeall
 * commands to their executors; two public UUID lists sit alongside.
 */
package fr.Elrinex;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    private static Main instance;
    public ArrayList<UUID> vanish = new ArrayList<>();
    public ArrayList<UUID> seeall = new ArrayList<>();

    @Override
    public void onEnable() {
        // getInstance returns null until this runs.
        instance = this;
        getCommand("vanish").setExecutor(new VanishCommand());
        getCommand("seeall").setExecutor(new SeeAllCommand());
    }

    public static Main getInstance() {
        return instance;
    }
}
