/*
 * Stand-in for the Bukkit API, written for this project (see README): only what the plug-in
 * and the stand-in server call.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

    private static final Map<Class<?>, JavaPlugin> enabled = new HashMap<>();

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private File configFile;
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * Called by the server with the name and the commands that plugin.yml declares.
     */
    public final void enable(String name, Iterable<String> commandNames) {
        configFile = new File(new File("plugins", name), "config.yml");
        for (String command : commandNames) {
            commands.put(command, new PluginCommand());
        }
        enabled.put(getClass(), this);
        onEnable();
    }

    public final void disable() {
        onDisable();
        enabled.remove(getClass());
    }

    /**
     * The enabled instance of that class, else null.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        // Bukkit's getPlugin throws here rather than return null.
        return clazz.cast(enabled.get(clazz));
    }

    /**
     * Null for a command that plugin.yml does not declare.
     */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    /**
     * Loaded from plugins/NAME/config.yml on first use, when that file exists.
     */
    public FileConfiguration getConfig() {
        if (config == null) {
            // Unlike Bukkit, no defaults are added from the jar's config.yml.
            config = new FileConfiguration();
            config.load(configFile);
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }
}
