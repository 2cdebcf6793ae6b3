/*
 * Stand-in for the Bukkit API, written for this project (see README): only what the plug-in
 * and the stand-in server call.
 */
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static final List<Player> onlinePlayers = new ArrayList<>();
    private static final PluginManager pluginManager = new PluginManager();
    private static final World world = new World("world");

    private Bukkit() {
    }

    /**
     * The live list, in the order players joined: the stand-in server adds and removes players here.
     */
    public static Collection<Player> getOnlinePlayers() {
        return onlinePlayers;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * The stand-in has no inventory holders; the plug-in passes null.
     */
    public static Inventory createInventory(Object holder, int size, String title) {
        // Unlike Bukkit, no check that size is a multiple of 9.
        return new Inventory(size, title);
    }

    public static World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }
}
