/*
 * Bukkit listener that carries out the shared troll state, implementing ArrayMapHandler to reach
 * its lists and toggles. Joining re-applies vanish, and chat from KellerMode players goes only to
 * the troll list. A player hit by a damager holding a named item has a state toggled, and damage
 * from listed damagers is set to zero. Moves by frozen players are cancelled, and named items used
 * on a block spawn a creeper or lightning. The item actions require the Keller.Troll permission.
 */
package de.cyvevik.handler;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class TrollHandler implements Listener, ArrayMapHandler {

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		// Only permitted players already in troll are put back into vanish; both branches send the
		// same message.
		if (e.getPlayer().hasPermission("Keller.Troll")) {
			if(troll.contains(e.getPlayer())) {
				if (!vanish.contains(e.getPlayer())) {
					vanish.add(e.getPlayer());
					e.getPlayer().sendMessage("§8» §4KellerMode §8● §3Du wurdest automatisch §fUnsichtbar§3gemacht.");
				} else {
					e.getPlayer().sendMessage("§8» §4KellerMode §8● §3Du wurdest automatisch §fUnsichtbar§3gemacht.");
				}
			}
		}
		// Re-applies vanish for everyone. Every online player outside vanish hides each vanished
		// player, and each vanished player sees everyone.
		for (Player all : Bukkit.getOnlinePlayers()) {
			for (Player v : vanish) {
				if (!vanish.contains(all)) {
					all.hidePlayer(v);
				}
				v.showPlayer(all);
			}
		}
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// The check is by name; cancelling keeps the message out of public chat, and each troll
		// member gets it with & turned into §.
		if (introllmode.contains(p.getName())) {
			e.setCancelled(true);
			for (Player all : troll) {
				all.sendMessage("§8» §4KellerMode §8● §3§c" + p.getName() + " §8× §3" + e.getMessage().replaceAll("&", "§"));
			}
		}
	}

	@EventHandler
	public void onNHD(EntityDamageByEntityEvent e) {
		if (e.getEntityType() == EntityType.PLAYER) {
			if (e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
				Player p = (Player) e.getDamager();
				Player target = (Player) e.getEntity();
				// The item branches run only for a held item with a display name and a damager who
				// has Keller.Troll.
				if (p.getItemInHand() != null && p.getItemInHand().getItemMeta() != null
						&& p.getItemInHand().getItemMeta().hasDisplayName() && p.hasPermission("Keller.Troll")) {
					if (p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §eNoHitDelayer")) {
						// A hit on an active troller is refused with noperm. A damager who is not
						// an active troller loses the NoHitDelayer from the held slot, so the item
						// only works after setNhd has switched its holder on.
						if (!nhdtroll.contains(target)) {
							if (!nhdtroll.contains(p)) {
								p.getInventory().setItem(p.getInventory().getHeldItemSlot(), new ItemStack(Material.AIR));
							} else if (nhdtroll.contains(p)) {
								setNhdTarget(target, p);
							}
						} else if (nhdtroll.contains(target)) {
							p.sendMessage(ConsMessages.trollprefix + ConsMessages.noperm);
						}
					} else if (p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §bFreeze")) {
						// Freeze needs both the name and an ice type; cancelling the event means
						// the freezing hit deals no damage.
						if (p.getItemInHand().getType() == Material.PACKED_ICE || p.getItemInHand().getType() == Material.ICE) {
							setFreezeTarget(target, p);
							e.setCancelled(true);
						}
					} else if (p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §cDamage Resetter")) {
						if(p.getItemInHand().getType() == Material.BARRIER) {
							setDamageResetter(target, p);
						}
					}
				}
				// Damage from players listed in nhdtarget or nhdtroll is set to 0, and their own
				// no-damage ticks are held at 0. So if troller A hits B, B's later hits on anyone
				// deal 0.
				if(nhdtarget.contains(p)) {
					e.setDamage(0.0);
					p.setMaximumNoDamageTicks(0);
				} else if(nhdtroll.contains(p)) {
					e.setDamage(0.0);
					p.setMaximumNoDamageTicks(0);
				}
				// Runs whether or not a named item was held, so a listed damager deals 0 with any
				// weapon.
				if(nodamage.contains(p)) {
					e.setDamage(0.0);
				}
			}
		}
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(freeze.contains(p)) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		// Only named items used on a block can trigger an effect
		ItemStack hand = e.getPlayer().getItemInHand();
		if (hand == null || !hand.hasItemMeta() || !hand.getItemMeta().hasDisplayName() || e.getClickedBlock() == null) {
			return;
		}
		if(e.getPlayer().getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §aCreeperer") && e.getPlayer().hasPermission("Keller.Troll")) {
			// The world is looked up by the player's world name, so the creeper spawns in the
			// player's own world at the clicked block.
			Bukkit.getWorld(e.getPlayer().getWorld().getName()).spawnEntity(e.getClickedBlock().getLocation(), EntityType.CREEPER);
		}
		if(e.getPlayer().getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §eThors-Hammer") && e.getPlayer().hasPermission("Keller.Troll")) {
			// Lightning strikes the location of the clicked block.
			e.getPlayer().getWorld().strikeLightning(e.getClickedBlock().getLocation());
		}
	}
}
