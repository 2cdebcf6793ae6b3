/*
 * Hands out one very strong item per click in the troll menu titled "Modifizierte Items". The
 * click handler matches the inventory title, cancels the click, checks the Keller.Troll
 * permission, then compares the clicked item's display name against four fixed names. A match
 * builds the item with ItemBuilder and raises its enchantments to level 1000. It then adds the
 * item to the clicker's inventory, sends the shared confirmation message and closes the menu.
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

public class TrollModdedItems implements Listener {

    @EventHandler
    public void onMod(InventoryClickEvent e){
        // getWhoClicked returns a HumanEntity; the cast to Player gives access to the permission,
        // inventory and messaging calls below.
        Player p = (Player) e.getWhoClicked();

        // Clicks outside any inventory window give a null clicked inventory, so the title lookup
        // is skipped for them.
        if(!(e.getClickedInventory() == null)){
            // The menu is recognised only by its title, compared ignoring case with the colour
            // codes included, so the title used when the menu is built must match this string
            // exactly.
            if(e.getClickedInventory().getName().equalsIgnoreCase("§8» §4Troll §7● §eModifizierte Items")){

                // Cancelling before the permission check keeps menu items from being taken out
                // even by players who then fail that check.
                e.setCancelled(true);

                if(!p.hasPermission("Keller.Troll")){
                    p.closeInventory();
                    return;
                }

                // The menu entry's name and the given item's name differ; for example, clicking
                // "Ultimativer-Knocker 3000" yields a stick named "Knockback".
                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eUltimativer-Knocker §c3000")){

                    ItemStack knockback = new ItemBuilder(Material.STICK).setName("§eKnockback").build();
                    // addUnsafeEnchantment ignores the normal level limit, which is what allows
                    // level 1000 here and in the branches below.
                    knockback.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1000);

                    p.getInventory().addItem(knockback);

                    p.sendMessage(ConsMessages.trollprefix + ConsMessages.moddeditems);
                    p.closeInventory();

                }else

                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§3Ultimativer Klatscher §c3000")){

                    ItemStack onepunchsword = new ItemBuilder(Material.DIAMOND_SWORD).setName("§3Onepunch-Sword").build();
                    onepunchsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 1000);

                    p.getInventory().addItem(onepunchsword);

                    p.sendMessage(ConsMessages.trollprefix + ConsMessages.moddeditems);
                    p.closeInventory();

                }else

                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§3Einfach Eobarth §cThorn §e3000")){

                    ItemStack thorn = new ItemBuilder(Material.CHAINMAIL_CHESTPLATE).setName("§3Run barry... run..").build();
                    thorn.addUnsafeEnchantment(Enchantment.THORNS, 1000);
                    // The chestplate is the only entry here that gets two enchantments, thorns and
                    // protection, both at 1000.
                    thorn.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1000);

                    p.getInventory().addItem(thorn);

                    p.sendMessage(ConsMessages.trollprefix + ConsMessages.moddeditems);
                    p.closeInventory();

                }else

                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§3Allesdurchbohrer §c3000")){

                    ItemStack everythingdigger = new ItemBuilder(Material.DIAMOND_PICKAXE).setName("§3Der Abdiiii Bohrer").build();
                    everythingdigger.addUnsafeEnchantment(Enchantment.DURABILITY, 1000);
                    everythingdigger.addUnsafeEnchantment(Enchantment.DIG_SPEED, 1000);

                    p.getInventory().addItem(everythingdigger);

                    p.sendMessage(ConsMessages.trollprefix + ConsMessages.moddeditems);
                    p.closeInventory();

                }
            }
        }
    }


}
