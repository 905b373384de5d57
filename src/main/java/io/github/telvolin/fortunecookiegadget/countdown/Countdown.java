/*
 * Turns using a cookie into a timed fortune reveal. An interaction calls start, which puts the
 * player into a cooldown kept in two maps keyed by player: seconds left and the repeating task.
 * The task ticks once a second, sends any countdown message configured for the current second, and
 * at zero sends a random fortune and clears both maps. Using a cookie again meanwhile only reports
 * the time left; quitting cancels the task and clears both entries.
 */
package io.github.telvolin.fortunecookiegadget.countdown;

import io.github.telvolin.fortunecookiegadget.Core;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Countdown implements Listener {

    private Core plugin = Core.getPlugin(Core.class);
    /**
     * Seconds left per player; a present key is what marks the player as in cooldown.
     */
    private HashMap<Player, Integer> cooldownTime = new HashMap<>();
    /**
     * Kept so that onPlayerQuit can cancel a running task.
     */
    private HashMap<Player, BukkitRunnable> cooldownTask = new HashMap<>();

    public void start(final Player player) {

        if (cooldownTime.containsKey(player)) { // Player is still in cooldown
            int i = cooldownTime.get(player);
            String message = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Cooldown"));
            // {time} shows the current count, e.g. 7 after three ticks have run.
            message = message.replace("{time}", Integer.valueOf(i).toString());
            player.sendMessage(message);
            return;
        }

        // The first run comes with no delay and drops this to 9, so ten runs at ticks 0 to 180
        // reach 0, about nine seconds after the cookie use.
        cooldownTime.put(player, 10); // Put player in cooldown

        cooldownTask.put(player, new BukkitRunnable() { // Cooldown task

            @Override
            public void run() { // Run once a second

                // Decrementing before the lookup means message keys 9 down to 0 can fire, but key
                // 10 never does.
                cooldownTime.put(player, cooldownTime.get(player) - 1);

                int i = cooldownTime.get(player);

                // Countdown messages are keyed by seconds left; a second with no entry sends
                // nothing.
                if (plugin.getCountdownMessages().containsKey(i)) {

                    String message = plugin.getCountdownMessages().get(i).getMessage();
                    boolean soundEnabled = plugin.getCountdownMessages().get(i).isSoundEnabled();
                    Sound sound = plugin.getCountdownMessages().get(i).getSound();
                    float volume = plugin.getCountdownMessages().get(i).getVolume();
                    float pitch = plugin.getCountdownMessages().get(i).getPitch();

                    player.sendMessage(message.replace("{player}", player.getName())); // Send message
                    if(soundEnabled) {
                        player.playSound(player.getLocation(), sound, volume, pitch);
                    }
                }

                // A message configured for second 0 is sent just before the fortune.
                if (i == 0) { // Cooldown is gone
                    String message = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Fortune"));
                    message = message.replace("{fortune}", getRandomFortune());
                    message = message.replace("{player}", player.getName());
                    player.sendMessage(message); // Send random fortune message

                    // Clearing both entries lets the player start a new countdown.
                    cooldownTime.remove(player);
                    cooldownTask.remove(player);
                    this.cancel(); // Cancel task
                }

            }
        });

        // 20 ticks is one second at the normal server tick rate.
        cooldownTask.get(player).runTaskTimer(plugin, 0, 20); // Run the task every second
    }

    /**
     * Picks uniformly from the Fortunes list; & codes inside a fortune stay untranslated because
     * the template is converted before insertion.
     */
    private String getRandomFortune() {
        List<String> list = plugin.getConfig().getStringList("Fortunes");
        if(list.isEmpty()) {
            return plugin.getConfig().getString("Messages.No-Fortunes");
        }
        Random random = new Random();
        int index = random.nextInt(list.size());
        return list.get(index);
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        // getItem is null when the hand is empty; any click action with a cookie counts.
        if (event.getItem() != null && event.getItem().getType() == Material.COOKIE) { // Player used a cookie
            start(event.getPlayer());
        }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        final Player player = event.getPlayer();
        if (cooldownTime.containsKey(player)) { // Take player out of cooldown
            cooldownTask.get(player).cancel();
            cooldownTask.remove(player);
            cooldownTime.remove(player);
        }
    }
}
