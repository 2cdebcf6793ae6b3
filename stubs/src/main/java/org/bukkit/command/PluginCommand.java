/*
 * Stand-in for the Bukkit API, written for this project (see README): only what the plug-in
 * and the stand-in server call.
 */
package org.bukkit.command;

/**
 * A command that plugin.yml declares, run by the executor the plug-in sets on it.
 */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // Bukkit also tests permission, sends usage.
        return executor.onCommand(sender, this, label, args);
    }
}
