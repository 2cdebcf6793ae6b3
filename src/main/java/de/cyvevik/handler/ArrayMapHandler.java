/*
 * Shared toggle state for the troll features lives in static lists on this interface, so every
 * class that implements it, TrollHandler among them, works on the same lists. Each default method
 * flips a player into or out of a list and applies the matching side effect: visibility, flight,
 * game mode, no-damage ticks or a message. Most toggles test contains first and then add or
 * remove, so a second call undoes the first. The event handlers in TrollHandler read these lists
 * to decide what each event does.
 */
package de.cyvevik.handler;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface ArrayMapHandler {

	/**
	 * Holds names, not Player objects. The chat handler checks KellerMode membership by name. It
	 * reads this list and troll on the async chat thread, so both are copy-on-write lists.
	 */
	public static CopyOnWriteArrayList<String> introllmode = new CopyOnWriteArrayList<>();
	/**
	 * Players switched into creative mode by BuildMode.
	 */
	public static ArrayList<Player> buildmode = new ArrayList<>();
	public static CopyOnWriteArrayList<Player> troll = new CopyOnWriteArrayList<>();
	/**
	 * Vanished players, hidden from everyone not in this list; addTrollMode adds to it and
	 * removeTrollmode takes the player out again.
	 */
	public static ArrayList<Player> vanish = new ArrayList<>();
	public static ArrayList<Player> reversemode = new ArrayList<>();
	/**
	 * Trollers whose NoHitDelayer item is active; onNHD only lets the item act for players in this
	 * list.
	 */
	public static ArrayList<Player> nhdtroll = new ArrayList<>();
	/**
	 * Players hit with an active NoHitDelayer; setNhdTarget toggles them.
	 */
	public static ArrayList<Player> nhdtarget = new ArrayList<>();
	/**
	 * Frozen players; onMove cancels every move they make.
	 */
	public static ArrayList<Player> freeze = new ArrayList<>();
	public static ArrayList<Player> nodamage = new ArrayList<>();

	/**
	 * Unlike vanish, troll and introllmode get no membership test, so each call adds another entry
	 * for p.
	 */
	public default void addTrollMode(Player p) {
		troll.add(p);
		if (!vanish.contains(p)) {
			vanish.add(p);
		}
		introllmode.add(p.getName());
		/**
		 * VanishMode
		 */
		for (Player all : Bukkit.getOnlinePlayers()) {
			// Same visibility pass as VanishMode: players outside vanish hide p, while vanished
			// players and p see each other.
			if (!vanish.contains(all)) {
				all.hidePlayer(p);
			} else if (vanish.contains(all)) {
				all.showPlayer(p);
				p.showPlayer(all);
			}
		}
		// Flight is allowed before setFlying(true), because Bukkit refuses to make a player fly
		// while allow-flight is false.
		p.setAllowFlight(true);
		p.setFlying(true);
		p.sendTitle("§8» §4KellerMode", "§aaktiviert");
		p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
	}

	/**
	 * Toggles vanish membership. The visibility loop runs after the list changes: players outside
	 * vanish lose sight of p when it vanishes and see it again when it reappears, and p then loses
	 * sight of the players still vanished.
	 */
	public default void VanishMode(Player p) {
		if (!vanish.contains(p)) {
			vanish.add(p);
			for (Player all : Bukkit.getOnlinePlayers()) {
				if (!vanish.contains(all)) {
					all.hidePlayer(p);
				} else if (vanish.contains(all)) {
					all.showPlayer(p);
					p.showPlayer(all);
				}
			}
			p.sendMessage(ConsMessages.trollprefix + ConsMessages.vanishon);
		} else if (vanish.contains(p)) {
			vanish.remove(p);
			for (Player all : Bukkit.getOnlinePlayers()) {
				if (!vanish.contains(all)) {
					all.showPlayer(p);
				} else if (vanish.contains(all)) {
					all.showPlayer(p);
					p.hidePlayer(all);
				}
			}
			p.sendMessage(ConsMessages.trollprefix + ConsMessages.vanishoff);
		}
	}

	/**
	 * Leaving build mode always sets SURVIVAL, whatever game mode p had before entering.
	 */
	public default void BuildMode(Player p) {
		if (!buildmode.contains(p)) {
			buildmode.add(p);
			p.setGameMode(GameMode.CREATIVE);
			p.sendMessage(ConsMessages.trollprefix + ConsMessages.buildon);
		} else if (buildmode.contains(p)) {
			buildmode.remove(p);
			p.setGameMode(GameMode.SURVIVAL);
			p.sendMessage(ConsMessages.trollprefix + ConsMessages.buildoff);
		}
	}

	public default void removeTrollmode(Player p) {
		introllmode.remove(p.getName());
		troll.remove(p);
		// p leaves vanish before the loop, so the inner loop never hides p from itself.
		vanish.remove(p);

		// p and every online player see each other again, then p hides the players still vanished;
		// the inner loop repeats those hides once per online player, and the end state is the
		// same.
		for (Player all : Bukkit.getOnlinePlayers()) {
			p.showPlayer(all);
			all.showPlayer(p);
			for (Player v : vanish) {
				p.hidePlayer(v);
			}
		}
		p.setAllowFlight(false);
		p.setFlying(false);
		p.sendTitle("§8» §4KellerMode", "§cdeaktiviert");

		p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
	}

	/**
	 * While p is listed, its maximum no-damage ticks are 0, so repeated hits land without the
	 * usual invulnerability gap; toggling off restores 20.
	 */
	public default void setNhd(Player p) {
		if (!nhdtroll.contains(p)) {
			nhdtroll.add(p);
			p.setMaximumNoDamageTicks(0);
			p.sendTitle("§8» §eNo-Hit-Delay", "§aaktiviert");
			p.sendMessage("§8» §4KellerMode §8● §3Schlage dein §eOpfer §3mit dem Stock.");
		} else if (nhdtroll.contains(p)) {
			nhdtroll.remove(p);
			p.setMaximumNoDamageTicks(20);
			p.sendTitle("§8» §eNo-Hit-Delay", "§cdeaktiviert");
			// Slots 0 to 35 are scanned; each stack whose display name matches NoHitDelayer,
			// case-insensitively and including the colour codes, has its amount set to 0.
			for (int i = 0; i < 36; i++) {
				ItemStack stock = p.getInventory().getItem(i);
				if (stock != null && stock.hasItemMeta() && stock.getItemMeta().hasDisplayName()
						&& stock.getItemMeta().getDisplayName().equalsIgnoreCase("§8» §eNoHitDelayer")) {
					stock.setAmount(0);
				}
			}
		}
	}

	/**
	 * p is the target and t the troller who gets the message; %target% becomes p's name and
	 * %troller% becomes t's.
	 */
	public default void setNhdTarget(Player p, Player t) {
		if (!nhdtarget.contains(p)) {
			nhdtarget.add(p);
			p.setMaximumNoDamageTicks(0);
			t.sendMessage(
					ConsMessages.trollprefix + ConsMessages.nhdon.replaceAll("%target%", p.getName()).replaceAll("%troller%", t.getName()));
		} else if (nhdtarget.contains(p)) {
			nhdtarget.remove(p);
			p.setMaximumNoDamageTicks(20);
			t.sendMessage(ConsMessages.trollprefix + ConsMessages.nhdoff.replaceAll("%target%", p.getName()).replaceAll("%troller%", t.getName()));
		}
	}

	/**
	 * Same roles as setNhdTarget: p is frozen or thawed and t is told; onMove does the freezing.
	 */
	public default void setFreezeTarget(Player p, Player t) {
		if (!freeze.contains(p)) {
			freeze.add(p);
			t.sendMessage(ConsMessages.trollprefix
					+ ConsMessages.freezeon.replaceAll("%target%", p.getName()).replaceAll("%troller%", t.getName()));
		} else if (freeze.contains(p)) {
			freeze.remove(p);
			t.sendMessage(ConsMessages.trollprefix
					+ ConsMessages.freezeoff.replaceAll("%target%", p.getName()).replaceAll("%troller%", t.getName()));
		}
	}

	/**
	 * The target stays listed until toggled again. The damage handler sets hits by listed targets
	 * to zero.
	 */
	public default void setDamageResetter(Player p, Player t) {
		if (!nodamage.contains(p)) {
			nodamage.add(p);
			t.sendMessage(ConsMessages.trollprefix
					+ ConsMessages.dmgreseton.replaceAll("%target%", p.getName()).replaceAll("%troller%", t.getName()));
		} else if (nodamage.contains(p)) {
			nodamage.remove(p);
			t.sendMessage(ConsMessages.trollprefix
					+ ConsMessages.dmgresetoff.replaceAll("%target%", p.getName()).replaceAll("%troller%", t.getName()));
		}
	}
}
