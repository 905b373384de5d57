// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private long wait, period;
    private boolean cancelled;

    /**
     * Returns nothing and never refuses a second scheduling, unlike Bukkit.
     */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        wait = delay + 1;
        this.period = period;
        plugin.getServer().tasks.add(this);
    }

    public void cancel() { cancelled = true; }

    public boolean tick() { // One tick: runs when due; false once cancelled
        if (!cancelled && --wait == 0) { wait = period; run(); }
        return !cancelled;
    }
}
