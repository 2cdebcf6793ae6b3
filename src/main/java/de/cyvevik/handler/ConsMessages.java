/*
 * Message texts for the troll features, kept as interface constants. The upper-case fields are
 * fixed literals. The lower-case fields are read from the plugin config under Troll.* when the
 * interface is initialized, with every & turned into the § colour sign, so "&cHi" becomes "§cHi".
 * They are read only once, so changing the config later has no effect on them until the plugin is
 * loaded again. Reading one of them needs the Main plugin loaded with its config available.
 */
package de.cyvevik.handler;

import de.cyvevik.main.Main;

public interface ConsMessages {

	/**
	 * Same text as the prefix written out by hand in TrollHandler's join and chat messages.
	 */
	public static final String PREFIX = "§8» §4KellerMode §8● §3";
	public static final String NONEXIST = "§3Dieser Befehl existiert §cnicht§3.";
	public static final String FREEZEON = "Der Spieler %target% wurde gefreezed.";
	public static final String FREEZEOFF = "Der Spieler %target% wurde entfreezed.";
	public static final String NHDON = "Der Spieler %target% ist nun im NoHitDelay";
	public static final String NHDOFF = "Der Spieler %target% ist nicht mehr im NoHitDelay";
	public static final String DMGRESETON = "Der Spieler %target% macht keinen Schaden";
	public static final String DMGRESETOFF = "Der Spieler %target% macht wieder Schaden";
	public static final String NHDITEM = "Du hast das NoHitDelay-Item erhalten";
	public static final String FREEZEITEM = "Brrr, kalt...";
	public static final String CREEPER = "Lasse die Welt explodieren.. pshhhh boom";
	public static final String THOR = "Du spürst die Kraft Odins in dir";
	public static final String VANISHON = "Du bist Unsichtbar.";
	public static final String VANISHOFF = "Du bist wieder Sichtbar.";
	public static final String BUILDON = "Du bist im Build-Modus.";
	public static final String BUILDOFF = "Du bist nicht mehr im Build-Modus.";
	public static final String MODITEMS = "Du hast ein modifiziertes Item erhalten.";

	/**
	 * Reading any lower-case field starts initialization of all of them; if getString returns null
	 * for any key, replaceAll throws and the interface fails to initialize.
	 */
	public static final String trollprefix = Main.getPlugin(Main.class).getConfig().getString("Troll.Prefix").replaceAll("&", "§");
	/**
	 * onNHD sends this when a troller hits someone who is also an active troller.
	 */
	public static final String noperm = Main.getPlugin(Main.class).getConfig().getString("Troll.Noperm").replaceAll("&", "§");
	/**
	 * The on/off texts here and below may contain %target% and %troller%, which the
	 * ArrayMapHandler setters replace with player names.
	 */
	public static final String freezeon = Main.getPlugin(Main.class).getConfig().getString("Troll.Messages.FreezeON").replaceAll("&", "§");
	public static final String freezeoff = Main.getPlugin(Main.class).getConfig().getString("Troll.Messages.FreezeOFF").replaceAll("&", "§");
	public static final String nhdon = Main.getPlugin(Main.class).getConfig().getString("Troll.Messages.NhdON").replaceAll("&", "§");
	public static final String nhdoff = Main.getPlugin(Main.class).getConfig().getString("Troll.Messages.NhdOFF").replaceAll("&", "§");
	public static final String dmgreseton = Main.getPlugin(Main.class).getConfig().getString("Troll.Messages.DmgresetON").replaceAll("&", "§");
	public static final String dmgresetoff = Main.getPlugin(Main.class).getConfig().getString("Troll.Messages.DmgresetOFF").replaceAll("&", "§");
	public static final String nhditem = Main.getPlugin(Main.class).getConfig().getString("Troll.Messages.NhdItem").replaceAll("&", "§");
	public static final String freezeitem = Main.getPlugin(Main.class).getConfig().getString("Troll.Messages.FreezeItem").replaceAll("&", "§");
	public static final String creeperitem = Main.getPlugin(Main.class).getConfig().getString("Troll.Messages.CreeperItem").replaceAll("&", "§");
	public static final String thoritem = Main.getPlugin(Main.class).getConfig().getString("Troll.Messages.ThorItem").replaceAll("&", "§");
	public static final String vanishon = Main.getPlugin(Main.class).getConfig().getString("Troll.Messages.VanishON").replaceAll("&", "§");
	public static final String vanishoff = Main.getPlugin(Main.class).getConfig().getString("Troll.Messages.VanishOFF").replaceAll("&", "§");
	public static final String buildon = Main.getPlugin(Main.class).getConfig().getString("Troll.Messages.BuildON").replaceAll("&", "§");
	public static final String buildoff = Main.getPlugin(Main.class).getConfig().getString("Troll.Messages.BuildOFF").replaceAll("&", "§");
	public static final String moddeditems = Main.getPlugin(Main.class).getConfig().getString("Troll.Messages.ModdedItems").replaceAll("&", "§");
}
