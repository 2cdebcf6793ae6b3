/*
 * Builds a Bukkit ItemStack by chaining calls. Each constructor makes a one-item stack and fetches
 * its ItemMeta. Setters change that meta or the stack and return the builder, and build writes the
 * meta back and returns the stack.
 */
package de.cyvevik.utils;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
    private ItemStack item;
    /**
     * Name, lore and enchantment changes collect here and reach the item only when build runs.
     */
    private ItemMeta imeta;

    public ItemBuilder(Material material) {
        this.item = new ItemStack(material);
        this.imeta = item.getItemMeta();
    }
    /**
     * subID becomes the stack's data value, and the amount starts at 1.
     */
    public ItemBuilder(Material material, short subID) {
        this.item = new ItemStack(material, 1, subID);
        this.imeta = item.getItemMeta();
    }
    public ItemBuilder(int id) {
        this.item = new ItemStack(id);
        this.imeta = item.getItemMeta();
    }
    public ItemBuilder(int id, short subID) {
        this.item = new ItemStack(id, 1, subID);
        this.imeta = item.getItemMeta();
    }

    public ItemBuilder setName(String name) {
        imeta.setDisplayName(name);
        return this;
    }

    public ItemBuilder setLore(String... lore) {
        imeta.setLore(Arrays.asList(lore));
        return this;
    }

    public ItemBuilder setLore(List<String> lore) {
        imeta.setLore(lore);
        return this;
    }

    public ItemBuilder addEnchantment(Enchantment enchantment) {
        // Adds the enchantment at level 1, within its normal maximum.
        imeta.addEnchant(enchantment, 1,false);
        return this;
    }

    public ItemBuilder addEnchantment(Enchantment enchantment, int level) {
        imeta.addEnchant(enchantment, level,false);
        return this;
    }

    // levelBorder: allow levels beyond the enchantment's normal maximum
    public ItemBuilder addEnchantment(Enchantment enchantment, int level, boolean levelBorder) {
        imeta.addEnchant(enchantment, level,levelBorder);
        return this;
    }

    /**
     * The amount is set on the stack itself, not the meta, so it takes effect even before build.
     */
    public ItemBuilder setAmount(int amount) {
        item.setAmount(amount);
        return this;
    }

    public ItemStack build() {
        // Later builder calls change the same stack and meta, and a repeated build returns the
        // same ItemStack instance.
        item.setItemMeta(imeta);
        return item;
    }

}
