/*
 * Plugin entry point that makes sure config.yml exists, reads it, and turns every entry under
 * Countdown into a CountdownMessage keyed by its number, then wires up the command executor and
 * the event listener. Because reloadConfig is overridden, both the first read in onEnable and
 * every later reload rebuild that map.
 */
package io.github.telvolin.fortunecookiegadget;

import io.github.telvolin.fortunecookiegadget.commands.Commands;
import io.github.telvolin.fortunecookiegadget.countdown.Countdown;
import io.github.telvolin.fortunecookiegadget.countdown.CountdownMessage;

import java.util.HashMap;

import org.bukkit.Sound;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {

    private HashMap<Integer, CountdownMessage> countdownMessages = new HashMap<>();

    @Override
    public void onEnable() {
        saveDefaultConfig(); // Write config.yml if absent
        reloadConfig(); // Read it and the countdown messages once
        getCommand("fortunecookiegadget").setExecutor(new Commands());
        getServer().getPluginManager().registerEvents(new Countdown(), this);
    }

    @Override
    public void reloadConfig() {
        super.reloadConfig();
        loadCountdownMessages(); // Reload refreshes the countdown messages too
    }

    private void loadCountdownMessages() {
        countdownMessages.clear();
        for (String key : getConfig().getConfigurationSection("Countdown").getKeys(false)) {
            String path = "Countdown." + key + ".";
            // A key that is not an integer, or a sound name that Sound.valueOf does not know,
            // throws here and leaves the map only partly refilled.
            countdownMessages.put(Integer.parseInt(key), new CountdownMessage(getConfig().getString(path + "Message"),
                    getConfig().getBoolean(path + "Sound-Enabled"), Sound.valueOf(getConfig().getString(path + "Sound")),
                    (float) getConfig().getDouble(path + "Volume"), (float) getConfig().getDouble(path + "Pitch")));
        }
    }

    /**
     * Hands out the live map, which each reload clears and refills in place, so anyone holding it
     * sees the new entries.
     */
    public HashMap<Integer, CountdownMessage> getCountdownMessages() {
        return countdownMessages;
    }
}
