// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender { // No operator: no permission
    private final String name;

    public Player(String name) { this.name = name; }
    public String getName() { return name; }
    public Location getLocation() { return new Location(); }
    public boolean hasPermission(String permission) { return false; }
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
    /**
     * Prints the sound as a chat line instead of playing it.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) { sendMessage("sound " + sound + " " + volume + " " + pitch); }
}
