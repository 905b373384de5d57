/*
 * JUnit tests that drive the plugin through org.bukkit.Server with typed lines and compare what
 * players and the console print. Before each test the config file is deleted so the bundled
 * default is copied again, output is captured in a buffer, and the plugin is loaded afresh; run
 * empties that buffer, feeds its lines in order and returns only their output.
 */
package io.github.telvolin.fortunecookiegadget;

import static org.bukkit.enchantments.Enchantment.*;
import static org.bukkit.inventory.ItemFlag.HIDE_ENCHANTS;
import static org.junit.Assert.*;

import io.github.telvolin.fortunecookiegadget.utils.GlowEffect;
import java.io.*;
import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

public class CoreTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Server server = new Server();
    private final Path config = Path.of("target/plugins/FortuneCookieGadget/config.yml");

    private String run(String... lines) {
        out.reset();
        for (String line : lines) server.handle(line);
        return out.toString();
    }

    @Before
    public void load() throws Exception {
        Files.deleteIfExists(config);
        System.setOut(new PrintStream(out));
        server.load(getClass().getClassLoader(), new File("target/plugins"));
    }

    @Test
    public void commands() throws IOException {
        assertEquals("[A] No permission.\n[A] No permission.\n", run("A /fcg", "A /fcg reload"));
        assertTrue(run("/fcg").contains("Version: §e1.0") && run("/fcg x").contains("Command not found"));
        // Renames every Crack to Snap and cuts from the Fortunes line to the end of the file, so
        // after the reload there are no fortunes to show.
        Files.writeString(config, Files.readString(config).replace("Crack", "Snap").replaceAll("(?s)\nFortunes.*", ""));
        assertTrue(run("/fcg reload", "click A COOKIE", "wait 10").endsWith("Snap!\n[A] §6A: §eNo fortunes.\n"));
    }

    @Test
    public void cookie() {
        // The helmet click prints nothing, and a second cookie click one second after the first is
        // refused with 9s of its wait left.
        assertEquals("[A] §eA cracks the cookie\n[A] sound BLOCK_NOTE_BLOCK_PLING 1.0 1.0\n[A] §cWait 9s.\n",
                run("click A DIAMOND_HELMET", "click A COOKIE", "wait 1", "click A COOKIE"));
        // Nine more seconds, ten after the first click, bring the Crack message and a fortune;
        // either fortune may be drawn, so the pattern accepts both.
        assertTrue(run("wait 9").matches("\\[A] §eCrack!\n\\[A] §6A: §e(Good luck comes|A friend writes)\\.\n"));
        // The test expects this click, quit and ten-second wait to print nothing at all.
        assertEquals("", run("click A COOKIE", "quit A", "wait 10"));
    }

    @Test
    public void glow() {
        ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET), cookie = new ItemStack(Material.COOKIE);
        GlowEffect.addGlow(helmet);
        GlowEffect.addGlow(cookie);
        assertTrue(helmet.containsEnchantment(ARROW_INFINITE) && cookie.containsEnchantment(PROTECTION_ENVIRONMENTAL) && cookie.getItemMeta().hasItemFlag(HIDE_ENCHANTS));
        GlowEffect.removeGlow(cookie);
        assertFalse(cookie.containsEnchantment(PROTECTION_ENVIRONMENTAL) || cookie.getItemMeta().hasItemFlag(HIDE_ENCHANTS));
    }
}
