package de.cyvevik.commands;

import de.cyvevik.handler.ArrayMapHandler;
import de.cyvevik.handler.ConsMessages;
import de.cyvevik.handler.TrollInvHandler;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /troll: opens the start menu, or toggles vanish and build mode directly. Implements
 * ArrayMapHandler and TrollInvHandler to reach their shared methods, as the listeners do.
 */
public class trollCommand implements CommandExecutor, ArrayMapHandler, TrollInvHandler {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Only a player holding Keller.Troll gets past here; the console and plain players fall
        // through to the refusal below.
        if (sender instanceof Player && ((Player) sender).hasPermission("Keller.Troll")) { // Checking for perms

            Player p = (Player) sender;

            if (args.length == 0) {

                loadTrollStart(p);
                return true;

            } else if (args.length == 1 && args[0].equalsIgnoreCase("vanish")) {

                VanishMode(p);
                return true;

            } else if (args.length == 1 && args[0].equalsIgnoreCase("build")) {

                BuildMode(p);
                return true;

            }
        }

        // Refused senders and unknown arguments get the same answer; the default text pretends
        // the command doesn't exist.
        sender.sendMessage(ConsMessages.trollprefix + ConsMessages.noperm);
        // True even on refusal, so Bukkit never adds the usage text from plugin.yml.
        return true;
    }
}
