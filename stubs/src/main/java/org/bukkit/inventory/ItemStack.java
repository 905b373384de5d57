// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final Set<Enchantment> enchantments = EnumSet.noneOf(Enchantment.class);
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) { this.type = type; }
    public Material getType() { return type; }
    public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.add(enchantment); }
    public boolean containsEnchantment(Enchantment enchantment) { return enchantments.contains(enchantment); }
    public void removeEnchantment(Enchantment enchantment) { enchantments.remove(enchantment); }
    /**
     * Returns the live meta, not Bukkit's copy, so edits apply without setItemMeta.
     */
    public ItemMeta getItemMeta() { return meta; }
    public void setItemMeta(ItemMeta itemMeta) { meta = itemMeta; }
}
