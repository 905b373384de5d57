/*
 * Makes an item glow without listing an enchantment: addGlow adds a level-1 enchantment and hides
 * enchantments with an item flag, and removeGlow takes both away again. The enchantment picked
 * depends on whether the material name is armour, so hasGlow and removeGlow look for the same one
 * addGlow added.
 */
package io.github.telvolin.fortunecookiegadget.utils;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GlowEffect {

    public static void addGlow(ItemStack item) {
        // The unsafe variant skips the applicability and level checks, so any material accepts the
        // enchantment.
        item.addUnsafeEnchantment(getUselessEnchantmentFor(item.getType()), 1);
        ItemMeta im = item.getItemMeta();
        im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        item.setItemMeta(im);
    }

    public static boolean hasGlow(ItemStack item) {
        return item.containsEnchantment(getUselessEnchantmentFor(item.getType()));
    }

    public static void removeGlow(ItemStack item) {
        // Items without the marker enchantment keep their HIDE_ENCHANTS flag untouched.
        if(hasGlow(item)) {
            item.removeEnchantment(getUselessEnchantmentFor(item.getType()));
            ItemMeta im = item.getItemMeta();
            im.removeItemFlags(ItemFlag.HIDE_ENCHANTS);
            item.setItemMeta(im);
        }
    }

    private static Enchantment getUselessEnchantmentFor(Material material) {
        // Armour gets Infinity and everything else gets Protection.
        return isArmorMaterial(material) ? Enchantment.ARROW_INFINITE : Enchantment.PROTECTION_ENVIRONMENTAL;
    }

    private static boolean isArmorMaterial(Material type) {
        // For example DIAMOND_HELMET becomes "diamond helmet" and ends with "helmet", so it counts
        // as armour.
        String typeName = type.name().replace("_", " ").toLowerCase();
        return typeName.endsWith("helmet") ||
                typeName.endsWith("chestplate") ||
                typeName.endsWith("leggings") ||
                typeName.endsWith("boots");
    }
}
