/*
 * Stand-in for a Minecraft server, written for this project (see README): it loads the plug-in
 * from its plugin.yml as a server does and turns lines typed on standard input into what players
 * do, through the stand-in Bukkit API. It does the host's part and no more.
 */
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Reads plugin.yml from the class path, builds and enables the class it names under main, then
 * turns each line from standard input into a player action until input ends, when it disables the
 * plug-in. Click, chat, hit and move each fire a Bukkit event through the plugin manager and act
 * only if no handler cancelled it, while use only fires its event. A line with a bad number prints
 * USAGE, and a RuntimeException from one line is printed without stopping the next. Players stay
 * in the name map after quitting, and only those in the online set count as present.
 */
public class StandInServer {

    private static final String USAGE = "Lines: join NAME [op] | quit NAME | NAME /COMMAND [ARG...] | NAME click SLOT"
            + " | NAME hold SLOT | NAME chat TEXT... | NAME hit OTHER DAMAGE | NAME move X Y Z | NAME use [X Y Z]"
            + " | NAME look";

    private final Map<String, Player> players = new HashMap<>();
    private final World world = Bukkit.getWorld("world");
    private final JavaPlugin plugin;

    /**
     * Creates the class that plugin.yml names under main and enables it.
     */
    @SuppressWarnings("unchecked")
    public StandInServer() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        System.out.println("Enabling " + description.get("name") + " v" + description.get("version"));
        plugin.enable((String) description.get("name"), ((Map<String, Object>) description.get("commands")).keySet());
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        StandInServer server = new StandInServer();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.handle(line);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.plugin.disable();
    }

    /**
     * Null unless NAME is online.
     */
    public Player getPlayer(String name) {
        Player player = players.get(name);
        return Bukkit.getOnlinePlayers().contains(player) ? player : null;
    }

    /**
     * Does what one typed line says; see USAGE for the forms.
     */
    public void handle(String line) {
        String[] words = line.trim().split(" +");
        try {
            if (words[0].equals("join") && (words.length == 2 || words.length == 3 && words[2].equals("op"))) {
                join(words[1], words.length == 3);
                return;
            }
            if (words[0].equals("quit") && words.length == 2 && getPlayer(words[1]) != null) {
                Bukkit.getOnlinePlayers().remove(getPlayer(words[1]));
                System.out.println(words[1] + " left the game");
                return;
            }
            Player p = getPlayer(words[0]);
            String verb = words.length > 1 ? words[1] : "";
            PluginCommand command = verb.startsWith("/") ? plugin.getCommand(verb.substring(1)) : null;
            if (p == null) {
                System.out.println(USAGE);
            } else if (command != null) {
                command.execute(p, verb.substring(1), Arrays.copyOfRange(words, 2, words.length));
            } else if (verb.equals("click") && words.length == 3) {
                click(p, Integer.parseInt(words[2]));
            } else if (verb.equals("hold") && words.length == 3 && words[2].matches("[0-8]")) {
                p.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
            } else if (verb.equals("chat") && words.length > 2) {
                chat(p, line.trim().split(" +", 3)[2]);
            } else if (verb.equals("hit") && words.length == 4 && getPlayer(words[2]) != null) {
                hit(p, getPlayer(words[2]), Double.parseDouble(words[3]));
            } else if (verb.equals("move") && words.length == 5) {
                move(p, new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                        Double.parseDouble(words[4])));
            } else if (verb.equals("use") && (words.length == 2 || words.length == 5)) {
                Block block = words.length == 2 ? null : new Block(new Location(world, Integer.parseInt(words[2]),
                        Integer.parseInt(words[3]), Integer.parseInt(words[4])));
                Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(p, block));
            } else if (verb.equals("look") && words.length == 2) {
                look(p);
            } else {
                System.out.println(USAGE);
            }
        } catch (NumberFormatException e) {
            System.out.println(USAGE);
        }
    }

    /**
     * A player who was online before comes back as the same player.
     */
    private void join(String name, boolean op) {
        Player p = players.computeIfAbsent(name, n -> new Player(n, op, new Location(world, 0, 64, 0)));
        if (!Bukkit.getOnlinePlayers().contains(p)) {
            Bukkit.getOnlinePlayers().add(p);
            System.out.println(name + " joined the game");
            Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(p));
        }
    }

    /**
     * A slot outside the open inventory, or no inventory open, is a click outside any inventory.
     */
    private void click(Player p, int slot) {
        Inventory inventory = p.getOpenInventory();
        boolean inside = inventory != null && slot >= 0 && slot < inventory.getSize();
        ItemStack item = inside ? inventory.getItem(slot) : null;
        InventoryClickEvent event = new InventoryClickEvent(p, inside ? inventory : null, item);
        Bukkit.getPluginManager().callEvent(event);
        // An uncancelled click moves the whole stack into the first empty slot of the clicker's
        // own inventory, whereas a real server puts a clicked stack on the cursor.
        if (!event.isCancelled() && item != null) {
            inventory.setItem(slot, null);
            p.getInventory().addItem(item);
        }
    }

    private void chat(Player p, String text) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(p, text);
        // The chat event runs on the thread that reads input, before the broadcast, whereas a real
        // server fires AsyncPlayerChatEvent for player chat off its main thread.
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            for (Player all : Bukkit.getOnlinePlayers()) {
                all.sendMessage("<" + p.getName() + "> " + event.getMessage());
            }
        }
    }

    private void hit(Player p, Player other, double damage) {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(p, other, damage);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            other.damage(event.getDamage());
        }
    }

    private void move(Player p, Location to) {
        PlayerMoveEvent event = new PlayerMoveEvent(p);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            p.teleport(to);
        }
    }

    private void look(Player p) {
        String name = p.getName();
        System.out.println(name + ": " + p.getGameMode() + ", allowed to fly " + p.getAllowFlight() + ", flying "
                + p.isFlying() + ", maximum no-damage ticks " + p.getMaximumNoDamageTicks() + ", health "
                + p.getHealth() + ", at " + p.getLocation());
        List<String> seen = new ArrayList<>();
        for (Player other : Bukkit.getOnlinePlayers()) {
            if (other != p && p.canSee(other)) {
                seen.add(other.getName());
            }
        }
        System.out.println(name + " sees: " + String.join(", ", seen));
        printSlots(name + " inventory", p.getInventory());
        if (p.getOpenInventory() != null) {
            System.out.println(name + " screen: " + p.getOpenInventory().getName());
            printSlots(name + " screen", p.getOpenInventory());
        }
    }

    private static void printSlots(String prefix, Inventory inventory) {
        for (int i = 0; i < inventory.getSize(); i++) {
            ItemStack item = inventory.getItem(i);
            if (item == null) {
                continue;
            }
            ItemMeta meta = item.getItemMeta();
            StringBuilder line = new StringBuilder(prefix + " slot " + i + ": " + item.getType());
            if (item.getDurability() != 0) {
                line.append(':').append(item.getDurability());
            }
            if (meta.hasDisplayName()) {
                line.append(" \"").append(meta.getDisplayName()).append('"');
            }
            line.append(" x").append(item.getAmount());
            meta.getEnchants().forEach((enchantment, level) -> line.append(' ').append(enchantment).append(' ').append(level));
            System.out.println(line);
        }
    }
}
