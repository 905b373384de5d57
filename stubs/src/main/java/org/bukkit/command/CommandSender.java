// Stand-in for the Bukkit API.
package org.bukkit.command;

public class CommandSender { // The console: every permission
    public boolean hasPermission(String permission) { return true; }
    public void sendMessage(String message) { System.out.println(message); }
}
