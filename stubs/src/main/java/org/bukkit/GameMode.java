/*
 * Stand-in for the Bukkit API, written for this project (see README): only what the plug-in
 * and the stand-in server call.
 */
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE
}
