/*
 * Plugin entry point: onEnable binds the troll command and writes default messages into the
 * config. It then registers the four event listeners and sets the hit cooldown of players already
 * online. onDisable does nothing, and getInstance returns the plugin object only after onEnable
 * has run.
 */
package de.cyvevik.main;

import de.cyvevik.commands.trollCommand;
import de.cyvevik.handler.TrollHandler;
import de.cyvevik.handler.TrollModdedItems;
import de.cyvevik.handler.TrollSpielerKonfiEvent;
import de.cyvevik.handler.TrollStartClickEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * A per-object field, null until onEnable assigns it.
     */
    private Main instance;

    @Override
    public void onEnable() {

        instance = this;

        // getCommand returns null unless plugin.yml declares a command named troll, so this call
        // depends on that entry.
        getCommand("troll").setExecutor(new trollCommand());

        getConfig().addDefault("Troll.Prefix", "§8» §4KellerMode §8● §3");
        getConfig().addDefault("Troll.Noperm", "§3Dieser Befehl existiert §cnicht§3.");

        getConfig().addDefault("Troll.Messages.FreezeON", "Der Spieler %target% wurde gefreezed.");
        getConfig().addDefault("Troll.Messages.FreezeOFF", "Der Spieler %target% wurde entfreezed.");

        getConfig().addDefault("Troll.Messages.NhdON", "Der Spieler %target% ist nun im NoHitDelay");
        getConfig().addDefault("Troll.Messages.NhdOFF", "Der Spieler %target% ist nicht mehr im NoHitDelay");

        getConfig().addDefault("Troll.Messages.DmgresetON", "Der Spieler %target% macht keinen Schaden");
        getConfig().addDefault("Troll.Messages.DmgresetOFF", "Der Spieler %target% macht wieder Schaden");

        getConfig().addDefault("Troll.Messages.NhdItem", "Du hast das NoHitDelay-Item erhalten");

        getConfig().addDefault("Troll.Messages.FreezeItem", "Brrr, kalt...");
        getConfig().addDefault("Troll.Messages.CreeperItem", "Lasse die Welt explodieren.. pshhhh boom");

        getConfig().addDefault("Troll.Messages.ThorItem", "Du spürst die Kraft Odins in dir");

        getConfig().addDefault("Troll.Messages.VanishON", "Du bist Unsichtbar.");
        getConfig().addDefault("Troll.Messages.VanishOFF", "Du bist wieder Sichtbar.");

        getConfig().addDefault("Troll.Messages.BuildON", "Du bist im Build-Modus.");
        getConfig().addDefault("Troll.Messages.BuildOFF", "Du bist nicht mehr im Build-Modus.");

        getConfig().addDefault("Troll.Messages.ModdedItems", "Du hast ein modifiziertes Item erhalten.");


        // copyDefaults(true) followed by saveConfig writes every default key missing from
        // config.yml into it while keeping values already set there, so it must come after all
        // addDefault calls.
        getConfig().options().copyDefaults(true);
        saveConfig();



        // Each listener receives every inventory click and filters by its own menu title, so the
        // order of registration does not decide which one handles a menu.
        Bukkit.getPluginManager().registerEvents(new TrollStartClickEvent(), this);
        Bukkit.getPluginManager().registerEvents(new TrollHandler(), this);
        Bukkit.getPluginManager().registerEvents(new TrollSpielerKonfiEvent(), this);
        Bukkit.getPluginManager().registerEvents(new TrollModdedItems(), this);

        for(Player all : Bukkit.getOnlinePlayers()){

            // 20 ticks is one second at the normal tick rate; this loop only covers players who
            // are online when the plugin enables.
            all.setMaximumNoDamageTicks(20);

        }


    }

    @Override
    public void onDisable() {

    }

    /**
     * Returns null when called on a Main whose onEnable has not run.
     */
    public Main getInstance() {
        return instance;
    }
}
