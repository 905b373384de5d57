/*
 * Handles the fortunecookiegadget command: with no arguments it shows the version and the reload
 * usage, "reload" rereads the configuration, and anything else gets a hint to use the base
 * command. Each branch checks its own permission first and replies with the configured
 * No-Permission message when it is missing.
 */
package io.github.telvolin.fortunecookiegadget.commands;

import io.github.telvolin.fortunecookiegadget.Core;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor {

    private Core plugin = Core.getPlugin(Core.class);

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // getName gives the registered command name, so aliases typed by the player still match
        // here.
        if (cmd.getName().equalsIgnoreCase("fortunecookiegadget")) {
            if (args.length == 0) {
                if (!sender.hasPermission("fortunecookiegadget.command")) {
                    sender.sendMessage(plugin.getConfig().getString("Messages.No-Permission"));
                    return true;
                }
                sender.sendMessage("");
                sender.sendMessage(" §6Version: §e" + plugin.getDescription().getVersion() + " §b- §7By §cExampleDev");
                sender.sendMessage("");
                sender.sendMessage(" §7- §6/fcg §eReload §7- §7Reload the configuration file.");
                sender.sendMessage("");
                sender.sendMessage("");
            } else if (args[0].equalsIgnoreCase("reload")) {
                if (!sender.hasPermission("fortunecookiegadget.reload")) {
                    sender.sendMessage(plugin.getConfig().getString("Messages.No-Permission"));
                    return true;
                }
                // Rereads the config from disk, so later getConfig lookups, such as the Countdown
                // messages, see the new values.
                plugin.reloadConfig();
                sender.sendMessage("§aSuccessfully reloaded the configuration file.");
            } else {
                sender.sendMessage("§cCommand not found! Type §7/fortunecookiegadget§c for help");
            }
        }
        // Returning true on every path stops Bukkit from echoing the plugin.yml usage text, even
        // for unknown subcommands.
        return true;
    }
}
