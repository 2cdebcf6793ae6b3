/*
 * Runs the plug-in end to end. Before the server starts, it writes a config that holds only a
 * custom prefix and sends System.out into a buffer. Everything the players, world and plug-in
 * print then lands in that buffer, and run() returns it as text. Tests type lines such as join,
 * quit, /troll, click, hit, hold, use, move and chat through server.handle. They check the printed
 * text and the state of the Player objects. start must run before any test, and stop puts the real
 * console back.
 */
package de.cyvevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import de.cyvevik.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

/**
 * The plug-in is started once, from its plugin.yml, by the stand-in server; players act through
 * the lines a user types. Each test has players of its own, as the plug-in's lists are shared.
 */
public class TrollTest {

    /**
     * Written before the server starts so the plug-in loads this prefix; the first test reads the
     * file back to check the value was kept while the other keys were added.
     */
    private static final File CONFIG = new File("plugins/Troll/config.yml");
    /**
     * The configured prefix '&6Admin &7» ' in the form the tests expect at the start of each
     * plug-in message, with every & code turned into §.
     */
    private static final String PREFIX = "§6Admin §7» ";
    /**
     * Receives everything printed once System.out is redirected; run() clears it before each batch
     * of lines.
     */
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * The real standard output, saved so stop can restore it.
     */
    private static final PrintStream console = System.out;
    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // Files.write fails when the folder is missing, so the folders are made first.
        CONFIG.getParentFile().mkdirs();
        Files.write(CONFIG.toPath(), "Troll:\n  Prefix: '&6Admin &7» '\n".getBytes(StandardCharsets.UTF_8));
        // Redirected before the server is built so output printed at start-up is captured too;
        // UTF-8 matches the decoding in run, otherwise § and » would come back garbled.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        server = new StandInServer();
    }

    @AfterClass
    public static void stop() {
        System.setOut(console);
    }

    /**
     * Runs the lines and returns what they printed.
     */
    private static String run(String... lines) {
        // Clearing first means the returned text holds only what these lines caused.
        printed.reset();
        // Lines run in order, so a click acts on whatever menu the line before it opened.
        for (String line : lines) {
            server.handle(line);
        }
        return new String(printed.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Player join(String name, boolean op) {
        // "join Name op" makes an operator; Player.hasPermission returns only that flag, so only
        // such players pass the Keller.Troll check.
        run("join " + name + (op ? " op" : ""));
        return server.getPlayer(name);
    }

    /**
     * An operator in KellerMode with the Spielerkonfiguration menu open.
     */
    private static Player troller(String name) {
        Player p = join(name, true);
        // Slot 13 of the start menu is the KellerMode diamond and slot 10 the Spielerkonfiguration
        // skull; /troll is typed again so the second click lands on a freshly opened start menu.
        run(name + " /troll", name + " click 13", name + " /troll", name + " click 10");
        return p;
    }

    /**
     * Hands the plug-in an event that another plug-in has already cancelled.
     */
    private static boolean staysCancelled(Event event) {
        // Cancelled before dispatch; a true result means no listener of the plug-in set it back to
        // not cancelled.
        event.setCancelled(true);
        Bukkit.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    private static String item(ItemStack item) {
        // Gives "TYPE displayName", e.g. "STICK §8» §eNoHitDelayer", or null for an empty slot.
        return item == null ? null : item.getType() + " " + item.getItemMeta().getDisplayName();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void startWritesEveryMessageAndKeepsTheAdminsPrefix() throws Exception {
        // SnakeYAML loads mappings into insertion-ordered maps, so the key order asserted below is
        // the order in the saved file.
        Map<String, Map<String, Object>> config = new Yaml().load(new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8));
        Map<String, Object> troll = config.get("Troll");
        assertEquals("&6Admin &7» ", troll.get("Prefix"));
        assertTrue(troll.containsKey("Noperm"));
        assertEquals(Arrays.asList("FreezeON", "FreezeOFF", "NhdON", "NhdOFF", "DmgresetON", "DmgresetOFF", "NhdItem",
                "FreezeItem", "CreeperItem", "ThorItem", "VanishON", "VanishOFF", "BuildON", "BuildOFF", "ModdedItems"),
                new ArrayList<>(((Map<String, Object>) troll.get("Messages")).keySet()));
        // The build toggle's message shows the prefix from the file rather than a default one.
        join("Reader", true);
        assertTrue(run("Reader /troll build").contains("Reader reads: " + PREFIX + "Du bist im Build-Modus."));
    }

    @Test
    public void trollCommandOpensTheMenuOrTogglesVanishAndBuild() {
        Player op = join("Commander", true);
        Player plain = join("Commoner", false);
        run("Commander /troll");
        Inventory menu = op.getOpenInventory();
        assertEquals("§8» §4Troll §7● §eStart", menu.getName());
        assertEquals(36, menu.getSize());
        assertEquals("SKULL_ITEM §8» §eSpielerkonfiguration", item(menu.getItem(10)));
        assertEquals("POTION §8» §fVanish-Mode", item(menu.getItem(11)));
        assertEquals("DIAMOND §8» §4KellerMode", item(menu.getItem(13)));
        assertEquals("STICK §8» §eModifizierte Items", item(menu.getItem(19)));
        assertEquals("BEDROCK §8» §9Build-Mode", item(menu.getItem(20)));

        // The same text answers non-operators, unknown arguments and non-player senders.
        String noperm = PREFIX + "§3Dieser Befehl existiert §cnicht§3.";
        assertEquals("Commoner reads: " + noperm, run("Commoner /troll").trim());
        assertNull(plain.getOpenInventory());
        assertEquals("Commander reads: " + noperm, run("Commander /troll fly").trim());
        List<String> console = new ArrayList<>();
        // CommandSender has a single method, so a list's add can act as a console sender that is
        // not a Player.
        Main.getPlugin(Main.class).getCommand("troll").execute(console::add, "troll", new String[0]);
        assertEquals(Arrays.asList(noperm), console);

        Player shade = join("Shade", true);
        // Shade vanishes first, so the next lines show what leaving vanish does to one's view of
        // another vanished operator.
        run("Shade /troll vanish", "Commander /troll vanish");
        assertFalse(plain.canSee(op));
        run("Commander /troll vanish");
        assertTrue(plain.canSee(op));
        // Leaving vanish makes Commander visible again, yet Shade stays hidden from him.
        assertFalse(op.canSee(shade));
        run("Commander /troll build");
        assertEquals(GameMode.CREATIVE, op.getGameMode());
        run("Commander /troll build");
        assertEquals(GameMode.SURVIVAL, op.getGameMode());
    }

    @Test
    public void kellerModeButtonTogglesVanishAndFlight() {
        Player keller = join("Keller", true);
        Player plain = join("Guest", false);
        assertTrue(run("Keller /troll", "Keller click 13").contains("Keller sees the title: §8» §4KellerMode / §aaktiviert"));
        assertFalse(plain.canSee(keller));
        assertTrue(keller.getAllowFlight() && keller.isFlying());
        assertTrue(run("Keller /troll", "Keller click 13").contains("Keller sees the title: §8» §4KellerMode / §cdeaktiviert"));
        // Guest rejoins before the check, so visibility is tested as it stands after a fresh join.
        run("quit Guest", "join Guest");
        assertTrue(plain.canSee(keller));
        assertFalse(keller.getAllowFlight() || keller.isFlying());

        // Vanish is switched on by /troll vanish and KellerMode then goes on and off; after the
        // rejoin Keller is still visible.
        run("Keller /troll vanish", "Keller /troll", "Keller click 13", "Keller /troll", "Keller click 13");
        run("quit Guest", "join Guest");
        assertTrue(plain.canSee(keller));
    }

    @Test
    public void vanishAndBuildButtonsToggle() {
        Player op = join("Builder", true);
        Player plain = join("Looker", false);
        Player ghost = join("Ghost", true);
        // Slot 11 is the Vanish-Mode potion; Ghost vanished earlier, so the two vanished operators
        // are expected to see each other.
        run("Ghost /troll vanish", "Builder /troll", "Builder click 11");
        assertFalse(plain.canSee(op));
        assertTrue(op.canSee(ghost) && ghost.canSee(op));
        run("Builder /troll", "Builder click 11");
        assertTrue(plain.canSee(op));
        assertFalse(op.canSee(ghost));
        run("Builder /troll", "Builder click 20");
        assertEquals(GameMode.CREATIVE, op.getGameMode());
        run("Builder /troll", "Builder click 20");
        assertEquals(GameMode.SURVIVAL, op.getGameMode());
    }

    @Test
    public void subMenusOpenOnlyInKellerModeAndClicksInMenusAreCancelled() {
        Player p = join("Newbie", true);
        // Without KellerMode, both sub-menu buttons only send the notice and close the menu, and
        // the clicked item stays in the start menu.
        for (String slot : new String[] {"10", "19"}) {
            run("Newbie /troll");
            Inventory start = p.getOpenInventory();
            assertTrue(run("Newbie click " + slot).contains("Newbie reads: " + PREFIX + "Du musst erst im Troll-Modus sein."));
            assertNull(p.getOpenInventory());
            assertNotNull(start.getItem(Integer.parseInt(slot)));
        }
        run("Newbie /troll", "Newbie click 13", "Newbie /troll", "Newbie click 10");
        assertEquals("§8» §4Troll §7● §eSpielerkonfiguration", p.getOpenInventory().getName());
        run("Newbie /troll", "Newbie click 19");
        assertEquals("§8» §4Troll §7● §eModifizierte Items", p.getOpenInventory().getName());
        // The start menu and both sub-menus are tried; slot 0 of each keeps its item after the
        // click, so the click does not move it.
        for (String menu : new String[] {"/troll", "click 10", "click 19"}) {
            run("Newbie /troll", "Newbie " + menu, "Newbie click 0");
            assertNotNull(p.getOpenInventory().getItem(0));
        }
        // Nothing clicked in any menu reaches the player's own slot 0.
        assertNull(p.getInventory().getItem(0));
    }

    @Test
    public void spielerkonfigurationGivesEachTool() {
        Player p = troller("Trickster");
        // Slots 10 to 14 give the five tools, which land in slots 0 to 4 in click order; the
        // NoHitDelay click also sets the clicker's own delay to 0.
        String got = run("Trickster click 10", "Trickster click 11", "Trickster click 12", "Trickster click 13", "Trickster click 14");
        for (String message : new String[] {"Du hast das NoHitDelay-Item erhalten", "Brrr, kalt...",
                "Lasse die Welt explodieren.. pshhhh boom", "Du spürst die Kraft Odins in dir",
                "Du hast das §cDamage-Resetter §3Item erhalten."}) {
            assertTrue(message, got.contains("Trickster reads: " + PREFIX + message));
        }
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            items.add(item(p.getInventory().getItem(i)));
        }
        assertEquals(Arrays.asList("STICK §8» §eNoHitDelayer", "PACKED_ICE §8» §bFreeze", "BLAZE_ROD §8» §aCreeperer",
                "IRON_AXE §8» §eThors-Hammer", "BARRIER §8» §cDamage Resetter"), items);
        assertEquals(0, p.getMaximumNoDamageTicks());

        // Slot 20 gets the same NoHitDelayer; clicking 10 again restores the delay to 20 and
        // empties slot 20, while slot 0 still holds a NoHitDelayer.
        p.getInventory().setItem(20, p.getInventory().getItem(0));
        run("Trickster click 10");
        assertEquals(20, p.getMaximumNoDamageTicks());
        assertNull(p.getInventory().getItem(20));
        assertEquals("STICK §8» §eNoHitDelayer", item(p.getInventory().getItem(0)));
    }

    @Test
    public void moddedItemsAreEnchantedTo1000() {
        Player p = join("Smith", true);
        run("Smith /troll", "Smith click 13");
        // Slots 2 to 5 of the Modifizierte Items menu each give one item, filling inventory slots
        // 0 to 3.
        for (int slot = 2; slot <= 5; slot++) {
            assertTrue(run("Smith /troll", "Smith click 19", "Smith click " + slot)
                    .contains("Smith reads: " + PREFIX + "Du hast ein modifiziertes Item erhalten."));
        }
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            items.add(item(p.getInventory().getItem(i)) + " " + p.getInventory().getItem(i).getItemMeta().getEnchants());
        }
        // Each level is 1000, far above any getMaxLevel of these enchantments (at most 5).
        assertEquals(Arrays.asList("STICK §eKnockback {KNOCKBACK=1000}", "DIAMOND_SWORD §3Onepunch-Sword {DAMAGE_ALL=1000}",
                "CHAINMAIL_CHESTPLATE §3Run barry... run.. {THORNS=1000, PROTECTION_ENVIRONMENTAL=1000}",
                "DIAMOND_PICKAXE §3Der Abdiiii Bohrer {DURABILITY=1000, DIG_SPEED=1000}"), items);
    }

    @Test
    public void staffChatReachesOnlyKellerMode() {
        join("Staff", true);
        join("Mate", true);
        join("Outsider", false);
        run("Staff /troll", "Staff click 13", "Mate /troll", "Mate click 13");
        // The & code in the text arrives as §a; the line goes only to KellerMode players, in the
        // form "§8» §4KellerMode §8● §3§c<name> §8× §3<text>".
        String staff = run("Staff chat &ahallo");
        assertTrue(staff.contains("Mate reads: §8» §4KellerMode §8● §3§cStaff §8× §3§ahallo"));
        assertFalse(staff.contains("Outsider"));
        String open = run("Outsider chat hallo");
        assertTrue(open.contains("Mate reads: <Outsider> hallo") && open.contains("Outsider reads: <Outsider> hallo"));
        // A chat event another plug-in cancelled stays cancelled.
        assertTrue(staysCancelled(new AsyncPlayerChatEvent(server.getPlayer("Outsider"), "hallo")));
    }

    @Test
    public void toolsActOnTheHitPlayer() {
        Player victim = join("Victim", false);
        Player bystander = join("Bystander", false);
        troller("Hitter");
        run("Hitter click 10");
        // Each hit with the NoHitDelayer toggles the victim between 0 and 20 ticks.
        assertTrue(run("Hitter hit Victim 1").contains("Hitter reads: " + PREFIX + "Der Spieler Victim ist nun im NoHitDelay"));
        assertEquals(0, victim.getMaximumNoDamageTicks());
        assertTrue(run("Hitter hit Victim 1").contains("Der Spieler Victim ist nicht mehr im NoHitDelay"));
        assertEquals(20, victim.getMaximumNoDamageTicks());

        Player unarmed = troller("Unarmed");
        run("Unarmed click 10");
        // Hitting a player who is in KellerMode only gets the no-permission text.
        assertTrue(run("Hitter hit Unarmed 1").contains("Hitter reads: " + PREFIX + "§3Dieser Befehl existiert"));
        // A second click on slot 10 takes the stick away again, so the empty-handed hit leaves the
        // victim's delay alone.
        run("Unarmed click 10", "Unarmed hit Victim 1");
        assertNull(unarmed.getItemInHand());
        assertEquals(20, victim.getMaximumNoDamageTicks());

        troller("Freezer");
        run("Freezer click 11", "Freezer click 14");
        // The hit of 4 costs the victim only 1 health point, 20 down to 19; the second hit
        // unfreezes.
        assertTrue(run("Freezer hit Victim 4").contains("Der Spieler Victim wurde gefreezed."));
        assertEquals(19, victim.getHealth(), 0);
        run("Freezer hit Victim 4");

        // hold 1 selects the Damage Resetter given by the click on slot 14.
        assertTrue(run("Freezer hold 1", "Freezer hit Victim 2").contains("Der Spieler Victim macht keinen Schaden"));
        run("Victim hit Bystander 5", "Bystander hit Victim 3");
        assertEquals(20, bystander.getHealth(), 0);
        // 20 minus 1 for each of the three tool hits, minus the bystander's 3, leaves 14; the
        // victim's hit of 5 did nothing while reset.
        assertEquals(14, victim.getHealth(), 0);
        assertTrue(run("Freezer hit Victim 2").contains("Der Spieler Victim macht wieder Schaden"));
        run("Victim hit Bystander 5");
        // Once damage is restored, the same hit of 5 takes the bystander from 20 to 15.
        assertEquals(15, bystander.getHealth(), 0);
    }

    @Test
    public void frozenPlayerCannotMove() {
        Player frozen = join("Frozen", false);
        troller("Icer");
        run("Icer click 11", "Icer hit Frozen 1", "Frozen move 5 64 5");
        // Players start at 0 64 0; while frozen the move is refused.
        assertEquals("0.0 64.0 0.0", frozen.getLocation().toString());
        run("Icer hit Frozen 1", "Frozen move 5 64 5");
        assertEquals("5.0 64.0 5.0", frozen.getLocation().toString());
        // A cancelled move stays cancelled even for a player who is no longer frozen.
        assertTrue(staysCancelled(new PlayerMoveEvent(frozen)));
    }

    @Test
    public void creepererAndThorsHammerActOnTheClickedBlock() {
        Player summoner = troller("Summoner");
        // Slot 12 gives the Creeperer into inventory slot 0 and slot 13 gives Thors-Hammer into
        // slot 1; use with coordinates is a click on that block.
        run("Summoner click 12", "Summoner click 13");
        assertEquals("world: CREEPER appears at 1.0 2.0 3.0", run("Summoner use 1 2 3").trim());
        assertEquals("world: lightning strikes at 4.0 5.0 6.0", run("Summoner hold 1", "Summoner use 4 5 6").trim());
        // use without coordinates hits no block, so nothing is printed.
        assertEquals("", run("Summoner use").trim());

        Player mortal = join("Mortal", false);
        mortal.getInventory().setItem(0, summoner.getInventory().getItem(0));
        mortal.getInventory().setItem(1, summoner.getInventory().getItem(1));
        // A non-operator holding the very same items causes nothing.
        assertEquals("", run("Mortal use 1 2 3", "Mortal hold 1", "Mortal use 1 2 3").trim());
    }

    @Test
    public void joinPutsKellerModeBackIntoVanish() {
        Player returner = join("Returner", true);
        // Returner also uses /troll vanish before quitting.
        run("Returner /troll", "Returner click 13", "Returner /troll vanish", "quit Returner");
        // Rejoining in KellerMode vanishes the player again without any command, as the message
        // says.
        assertTrue(run("join Returner").contains("Returner reads: §8» §4KellerMode §8● §3Du wurdest automatisch §fUnsichtbar§3gemacht."));
        assertFalse(join("Latecomer", false).canSee(returner));
    }
}
