// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private static JavaPlugin plugin;
    private Server server;
    private PluginDescriptionFile description;
    private File configFile;
    private FileConfiguration config;

    /**
     * Returns the last plugin passed to init, not a lookup by class.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(plugin); }

    public void init(Server server, String version, File dataFolder) {
        this.server = server;
        description = new PluginDescriptionFile(version);
        configFile = new File(dataFolder, "config.yml");
        plugin = this;
    }

    public void onEnable() { }
    public Server getServer() { return server; }
    public PluginDescriptionFile getDescription() { return description; }
    public Command getCommand(String name) { return server.getCommand(name); }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig(); // Read on first use
        return config;
    }

    public void saveDefaultConfig() {
        if (configFile.exists()) return;
        configFile.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) { Files.copy(in, configFile.toPath()); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void reloadConfig() {
        // Unlike Bukkit, a missing file throws and the bundled config.yml is not set as defaults.
        try (InputStream in = new FileInputStream(configFile)) { config = new FileConfiguration(new Yaml().load(in)); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
