/*
 * Gives troll tool items from the menu titled "Spielerkonfiguration". After the title and the
 * Keller.Troll permission match, a click on an item is cancelled and its display name is compared
 * against five entries. Each match builds a named item with a single enchantment at level 0, adds
 * it to the clicker's inventory and sends a message. The menu stays open, so several tools can be
 * picked in a row, while players without the permission have the menu closed instead.
 */
package de.cyvevik.handler;

import de.cyvevik.utils.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class TrollSpielerKonfiEvent implements Listener, ArrayMapHandler {

    @EventHandler
    public void onSpielerkonfi(InventoryClickEvent e) {

        Player p = (Player) e.getWhoClicked();

        if (!(e.getClickedInventory() == null)) {
            if (e.getClickedInventory().getName().equalsIgnoreCase("§8» §4Troll §7● §eSpielerkonfiguration")) {

                // Unlike the modded-items menu, the permission is checked before cancelling, so a
                // click without permission is not cancelled and only closes the menu.
                if (p.hasPermission("Keller.Troll")) {

                    // A click with no item skips all the display-name lookups below.
                    if(!(e.getCurrentItem() == null)){

                        e.setCancelled(true);

                        // These are separate ifs rather than an else-if chain, but a display name
                        // can equal at most one of the five strings, so one click gives at most
                        // one item.
                        if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §eNo-Hit-Delay")){

                            ItemStack nhder = new ItemBuilder(Material.STICK).setName("§8» §eNoHitDelayer").build();
                            // addUnsafeEnchantment accepts levels outside the usual range, so
                            // level 0 is passed as is.
                            nhder.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 0);

                            // setNhd, inherited through ArrayMapHandler, is called only for this
                            // entry, with the clicking player, before the item is handed out.
                            setNhd(p);

                            p.getInventory().addItem(nhder);
                            p.sendMessage(ConsMessages.trollprefix + ConsMessages.nhditem);

                        }

                        if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §bFreeze")){

                            ItemStack freeze = new ItemBuilder(Material.PACKED_ICE).setName("§8» §bFreeze").build();
                            freeze.addUnsafeEnchantment(Enchantment.KNOCKBACK, 0);

                            p.getInventory().addItem(freeze);
                            p.sendMessage(ConsMessages.trollprefix + ConsMessages.freezeitem);

                        }
                        if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §aCreeper-Stick")){

                            ItemStack creeper = new ItemBuilder(Material.BLAZE_ROD).setName("§8» §aCreeperer").build();
                            creeper.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 0);

                            p.getInventory().addItem(creeper);
                            p.sendMessage(ConsMessages.trollprefix + ConsMessages.creeperitem);
                        }
                        if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §eThors-Hammer")){

                            ItemStack thor = new ItemBuilder(Material.IRON_AXE).setName("§8» §eThors-Hammer").build();
                            thor.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 0);

                            p.getInventory().addItem(thor);
                            p.sendMessage(ConsMessages.trollprefix + ConsMessages.thoritem);
                        }
                        if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §cDamage Resetter")){
                            ItemStack dmgreset = new ItemBuilder(Material.BARRIER).setName("§8» §cDamage Resetter").build();
                            dmgreset.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 0);

                            p.getInventory().addItem(dmgreset);
                            // This confirmation is a literal string, while the other four entries
                            // take their text from ConsMessages.
                            p.sendMessage(ConsMessages.trollprefix + "Du hast das §cDamage-Resetter §3Item erhalten.");
                        }

                    }

                } else {
                    p.closeInventory();
                }
            }
        }
    }


}
