// Stand-in for the Bukkit API.
package org.bukkit.enchantments;

public enum Enchantment { ARROW_INFINITE, PROTECTION_ENVIRONMENTAL }
