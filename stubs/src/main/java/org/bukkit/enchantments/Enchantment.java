/*
 * Stand-in for the Bukkit API, written for this project (see README): only what the plug-in
 * and the stand-in server call.
 */
package org.bukkit.enchantments;

public enum Enchantment {
    PROTECTION_ENVIRONMENTAL(4), THORNS(3), DAMAGE_ALL(5), KNOCKBACK(2), FIRE_ASPECT(2), DIG_SPEED(5),
    DURABILITY(3), ARROW_INFINITE(1);

    private final int maxLevel;

    Enchantment(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }
}
