/*
 * Stand-in for the Bukkit API, written for this project (see README): only what the plug-in
 * and the stand-in server call.
 */
package org.bukkit.command;

/**
 * A command as the executor is handed it; the plug-in reads nothing from it.
 */
public class Command {
}
