// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
    private final Map<?, ?> map;

    public FileConfiguration(Map<?, ?> map) { this.map = map == null ? Map.of() : map; }

    private Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) // SnakeYAML reads a key such as 9 as a number
            value = value instanceof Map<?, ?> m ? m.keySet().stream().filter(k -> key.equals("" + k)).findAny().map(m::get).orElse(null) : null;
        return value;
    }

    public String getString(String path) { return Objects.toString(get(path), null); }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
    public double getDouble(String path) { return get(path) instanceof Number n ? n.doubleValue() : 0; }
    public FileConfiguration getConfigurationSection(String path) { return get(path) instanceof Map<?, ?> m ? new FileConfiguration(m) : null; }
    /**
     * Unlike Bukkit, non-scalar entries are stringified too.
     */
    public List<String> getStringList(String path) { return get(path) instanceof List<?> l ? l.stream().map(String::valueOf).toList() : List.of(); }
    /**
     * Ignores deep; Bukkit also lists nested paths when it is true.
     */
    public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>(map.keySet().stream().map(String::valueOf).toList()); }
}
