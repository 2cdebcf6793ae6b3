/*
 * Builds and opens three menu inventories: the start menu, the player configuration menu and the
 * modified items menu. Each method makes a new inventory, fills every slot with a named glass
 * pane, puts named items at fixed slots, opens it for p and plays a chest sound. The methods keep
 * no state, so every call builds its menu from scratch.
 */
package de.cyvevik.handler;

import de.cyvevik.utils.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public interface TrollInvHandler {
	
	public default void loadTrollStart(Player p) {
		// No holder and 36 slots, four rows of nine; Bukkit requires a size that is a multiple of
		// 9.
		Inventory inv = Bukkit.createInventory(null, 36, "§8» §4Troll §7● §eStart");
		
		ItemStack glasspane = new ItemBuilder(Material.STAINED_GLASS_PANE,(short) 15).setName("§d ").build();
		for(int i = 0; i < 36; i++) {
			inv.setItem(i, glasspane);
		}
		
		/**
		 * Spielerkonfiguration
		 * Modifizierte Items
		 * 
		 * Vanish-Mode
		 * Build-Mode
		 * Kellermode
		 */
		ItemStack skullitem = new ItemBuilder(Material.SKULL_ITEM).setName("§8» §eSpielerkonfiguration").build();
		ItemStack itemsitem = new ItemBuilder(Material.STICK).setName("§8» §eModifizierte Items").build();
		ItemStack vanish = new ItemBuilder(Material.POTION, (short)8270).setName("§8» §fVanish-Mode").build();
		ItemStack buildmode = new ItemBuilder(Material.BEDROCK).setName("§8» §9Build-Mode").build();
		ItemStack kellermode = new ItemBuilder(Material.DIAMOND).setName("§8» §4KellerMode").build();
		
		// Slot index is row times 9 plus column, so 10 and 11 are columns 1 and 2 of row 1, 13 is
		// column 4, and 19 and 20 are columns 1 and 2 of row 2.
		inv.setItem(10, skullitem);
		inv.setItem(11, vanish);
		inv.setItem(13, kellermode);
		inv.setItem(19, itemsitem);
		inv.setItem(20, buildmode);
		
		p.openInventory(inv);
		p.playSound(p.getLocation(), Sound.CHEST_OPEN, 20, 20);
	}
	
	
	public default void loadSpielerkonfi(Player p) {
		// Three rows of nine; the five tools go in slots 10 to 14, columns 1 to 5 of the middle
		// row.
		Inventory inv = Bukkit.createInventory(null, 27, "§8» §4Troll §7● §eSpielerkonfiguration");
		
		ItemStack glasspane = new ItemBuilder(Material.STAINED_GLASS_PANE,(short) 15).setName("§d ").build();
		for(int i = 0; i < 27; i++) {
			inv.setItem(i, glasspane);
		}
		
		/**
		 * No-Hit-Delay
		 * Freeze
		 * Creeper-Stick
		 * Thors-Hammer
		 * Damage-Resetter
		 */
		ItemStack nohitdelay = new ItemBuilder(Material.DIAMOND_SWORD).setName("§8» §eNo-Hit-Delay").build();
		ItemStack freeze = new ItemBuilder(Material.PACKED_ICE).setName("§8» §bFreeze").build();
		ItemStack creeperstick = new ItemBuilder(Material.MONSTER_EGG, (short)50).setName("§8» §aCreeper-Stick").build();
		ItemStack thor = new ItemBuilder(Material.IRON_AXE).setName("§8» §eThors-Hammer").build();
		ItemStack nodamage = new ItemBuilder(Material.BARRIER).setName("§8» §cDamage Resetter").build();
		
		inv.setItem(10, nohitdelay);
		inv.setItem(11, freeze);
		inv.setItem(12, creeperstick);
		inv.setItem(13, thor);
		inv.setItem(14, nodamage);
		
		p.openInventory(inv);
		p.playSound(p.getLocation(), Sound.CHEST_OPEN, 20, 20);
	}
	
	
	public default void loadModdedItems(Player p) {
		// A single row of nine; the four items fill slots 2 to 5 and the panes stay on both sides.
		Inventory inv = Bukkit.createInventory(null, 9, "§8» §4Troll §7● §eModifizierte Items");
		
		ItemStack glasspane = new ItemBuilder(Material.STAINED_GLASS_PANE,(short) 15).setName("§d ").build();
		for(int i = 0; i < 9; i++) {
			inv.setItem(i, glasspane);
		}
		
		/**
		 * Knockback-Stick
		 * Sharpness-Sword
		 * Thorns-Chestplate
		 * EverythingDigger
		 */
		ItemStack knockback = new ItemBuilder(Material.STICK).setName("§eUltimativer-Knocker §c3000").build();
		// addUnsafeEnchantment accepts level 1000 and any item type, where addEnchantment would
		// reject both.
		knockback.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1000);
		ItemStack onepunchsword = new ItemBuilder(Material.DIAMOND_SWORD).setName("§3Ultimativer Klatscher §c3000").build();
		onepunchsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 1000);
		ItemStack thorn = new ItemBuilder(Material.CHAINMAIL_CHESTPLATE).setName("§3Einfach Eobarth §cThorn §e3000").build();
		thorn.addUnsafeEnchantment(Enchantment.THORNS, 1000);
		// The chestplate gets two enchantments at level 1000 each.
		thorn.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1000);
		ItemStack everythingdigger = new ItemBuilder(Material.DIAMOND_PICKAXE).setName("§3Allesdurchbohrer §c3000").build();
		everythingdigger.addUnsafeEnchantment(Enchantment.DURABILITY, 1000);
		everythingdigger.addUnsafeEnchantment(Enchantment.DIG_SPEED, 1000);
		
		
		// Each item goes in its own slot, replacing the filler pane placed there.
		inv.setItem(2, knockback);
		inv.setItem(3, onepunchsword);
		inv.setItem(4, thorn);
		inv.setItem(5, everythingdigger);
		
		
		p.openInventory(inv);
		p.playSound(p.getLocation(), Sound.CHEST_OPEN, 20, 20);
	}
}
