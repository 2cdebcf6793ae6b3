/*
 * Stand-in for the Bukkit API, written for this project (see README): only what the plug-in
 * and the stand-in server call.
 */
package org.bukkit;

import org.bukkit.entity.EntityType;

/**
 * What appears in the world is printed, one line each: nothing here draws it.
 */
public class World {

    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void spawnEntity(Location location, EntityType type) {
        System.out.println(name + ": " + type + " appears at " + location);
    }

    public void strikeLightning(Location location) {
        System.out.println(name + ": lightning strikes at " + location);
    }
}
