// Stand-in for the Bukkit API and for the server: loads a plugin jar and carries out typed lines.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final List<BukkitRunnable> tasks = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<Method, Listener> handlers = new HashMap<>();

    public void load(ClassLoader loader, File pluginsFolder) throws Exception {
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        ((Map<String, Map<String, List<String>>>) yml.get("commands")).forEach((name, keys) -> {
            commands.put(name, new Command(name));
            keys.get("aliases").forEach(alias -> commands.put(alias, commands.get(name)));
        });
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
        plugin.init(this, "" + yml.get("version"), new File(pluginsFolder, (String) yml.get("name")));
        plugin.onEnable();
    }

    /**
     * Returns the server itself, which also holds registerEvents, where Bukkit gives a separate
     * PluginManager.
     */
    public Server getPluginManager() { return this; }
    public Command getCommand(String name) { return commands.get(name); }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // The plugin argument is ignored.
        for (Method m : listener.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) handlers.put(m, listener);
    }

    private void call(Object event) {
        // Handlers run in hash-map order, with no priorities as Bukkit has.
        handlers.forEach((m, listener) -> {
            try { if (m.getParameterTypes()[0].isInstance(event)) m.invoke(listener, event); }
            catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
        });
    }

    public void handle(String line) {
        String[] w = line.trim().split(" +");
        switch (w[0]) {
            case "join" -> player(w[1]);
            case "quit" -> call(new PlayerQuitEvent(players.remove(w[1])));
            case "click" -> call(new PlayerInteractEvent(player(w[1]), new ItemStack(Material.valueOf(w[2]))));
            // Each second of waiting is 20 ticks; tasks whose tick returns false are dropped.
            case "wait" -> { for (int t = 20 * Integer.parseInt(w[1]); t > 0; t--) tasks.removeIf(task -> !task.tick()); }
            default -> {
                int i = w[0].startsWith("/") ? 0 : 1; // Else a player's name comes first
                CommandSender sender = i == 0 ? new CommandSender() : player(w[0]);
                String label = w[i].substring(1);
                commands.get(label).execute(sender, label, Arrays.copyOfRange(w, i + 1, w.length));
            }
        }
    }

    private Player player(String name) { return players.computeIfAbsent(name, Player::new); }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()), new File("plugins"));
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> {
            try { server.handle(line); } catch (RuntimeException e) { System.out.println(e); } // A mistyped line
        });
    }
}
