/*
 * Routes clicks in the troll start menu titled "Start" to five entries. After the title, the
 * Keller.Troll permission and the clicked item are checked, the display name selects one branch.
 * KellerMode calls addTrollMode or removeTrollmode, the two submenu entries call loadSpielerkonfi
 * or loadModdedItems only for players in troll, and Vanish-Mode and Build-Mode flip the player's
 * entry in their own collection. The collections introllmode, troll, vanish and buildmode are
 * inherited from the implemented interfaces, and interface fields are static, so every class
 * implementing them shares the same state.
 */
package de.cyvevik.handler;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Handles the Click event for the troll menu
 */

public class TrollStartClickEvent implements Listener, ArrayMapHandler, TrollInvHandler {

    @EventHandler
    public void onClick(InventoryClickEvent e) {

        Player p = (Player) e.getWhoClicked();

        if (!(e.getClickedInventory() == null)) { // Checking if an inventory was clicked

            if (e.getClickedInventory().getName().equalsIgnoreCase("§8» §4Troll §7● §eStart")) { // Checking for the exact name of the inventory

                if (p.hasPermission("Keller.Troll")) { // Checking for perms

                    if (!(e.getCurrentItem() == null)) { // Checking if an item was clicked

                        e.setCancelled(true); // Cancelling the click

                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §4KellerMode")) { // Checking for the exact name of the item

                            // introllmode is looked up by player name, while troll, vanish and
                            // buildmode are looked up by Player object, so entries must be added
                            // and removed with the matching kind of key.
                            if (!(introllmode.contains(p.getName()))) {

                                addTrollMode(p);

                                p.closeInventory();

                            } else if (introllmode.contains(p.getName())) {

                                removeTrollmode(p);

                                p.closeInventory();

                            } else {

                                p.closeInventory();

                                for (Player all : Bukkit.getOnlinePlayers()) {

                                    all.showPlayer(p);
                                    p.showPlayer(all);

                                }
                            }

                        } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §eSpielerkonfiguration")) {

                            // Submenu access depends on troll, keyed by Player, not on the
                            // name-keyed introllmode checked for KellerMode.
                            if(!(troll.contains(p))){

                                p.sendMessage(ConsMessages.trollprefix + "Du musst erst im Troll-Modus sein.");
                                p.closeInventory();

                            }else if(troll.contains(p)){

                                loadSpielerkonfi(p);

                            }
                        } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §eModifizierte Items")) {

                            if(!(troll.contains(p))){

                                p.sendMessage(ConsMessages.trollprefix + "Du musst erst im Troll-Modus sein.");
                                p.closeInventory();

                            }else if(troll.contains(p)) {

                                loadModdedItems(p);

                            }

                        } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §fVanish-Mode")) {

                            if (vanish.contains(p)) {
                                // Removing the clicker before the loop means the vanish.contains
                                // check below never treats them as vanished, since they also
                                // appear in getOnlinePlayers.
                                vanish.remove(p);

                                // On leaving vanish, every online player sees the clicker again
                                // while the clicker stops seeing anyone still vanished; with A and
                                // B vanished and C visible, A turning it off becomes visible to B
                                // and C but loses sight of B.
                                for (Player all : Bukkit.getOnlinePlayers()) {
                                    all.showPlayer(p);
                                    if (vanish.contains(all)) {
                                        p.hidePlayer(all);
                                    }
                                }

                                p.sendMessage(ConsMessages.trollprefix + ConsMessages.vanishoff);
                                p.closeInventory();
                                p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);

                            } else if (!(vanish.contains(p))) {
                                // Adding before the loop makes the clicker count as vanished
                                // inside it, so for themself they fall into the showPlayer branch
                                // instead of being hidden.
                                vanish.add(p);

                                for (Player all : Bukkit.getOnlinePlayers()) {

                                    // Players not in vanish lose sight of the clicker, while
                                    // vanished players and the clicker keep seeing each other, so
                                    // vanished players stay visible to one another.
                                    if (!(vanish.contains(all))) {

                                        all.hidePlayer(p);

                                    }else if(vanish.contains(all)){

                                        p.showPlayer(all);
                                        all.showPlayer(p);

                                    }
                                }

                                p.sendMessage(ConsMessages.trollprefix + ConsMessages.vanishon);
                                p.closeInventory();
                                p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);

                            }
                        } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §9Build-Mode")){

                            if(!(buildmode.contains(p))){

                                buildmode.add(p);
                                p.sendMessage(ConsMessages.trollprefix + ConsMessages.buildon);
                                p.closeInventory();
                                p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
                                // Entering build mode always sets creative, and leaving sets
                                // survival, whatever mode the player had before.
                                p.setGameMode(GameMode.CREATIVE);

                            }else if(buildmode.contains(p)){

                                buildmode.remove(p);
                                p.sendMessage(ConsMessages.trollprefix + ConsMessages.buildoff);
                                p.closeInventory();
                                p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
                                p.setGameMode(GameMode.SURVIVAL);

                            }
                        }
                    }

                } else {
                    p.closeInventory();
                }
            }
        }
    }


}
