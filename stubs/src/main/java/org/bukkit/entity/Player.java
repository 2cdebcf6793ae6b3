/*
 * Stand-in for the Bukkit API, written for this project (see README): only what the plug-in
 * and the stand-in server call.
 */
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * What the player sees and hears is printed, one line each, starting with the player's name.
 */
public class Player implements CommandSender {

    private final String name;
    private final boolean op;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<Player> hidden = new HashSet<>();
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private boolean flying;
    private int maximumNoDamageTicks = 20;
    private double health = 20;
    private Inventory openInventory;

    public Player(String name, boolean op, Location location) {
        this.name = name;
        this.op = op;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    /**
     * No plug-in declares its permissions here, so, as on a server, only an operator has them.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(name + " reads: " + message);
    }

    public void sendTitle(String title, String subtitle) {
        System.out.println(name + " sees the title: " + title + " / " + subtitle);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println(name + " hears: " + sound);
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void hidePlayer(Player player) {
        hidden.add(player);
    }

    public void showPlayer(Player player) {
        hidden.remove(player);
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public boolean isFlying() {
        return flying;
    }

    /**
     * Flying is set even when flight is not allowed; Bukkit throws an IllegalArgumentException for
     * setFlying(true) while getAllowFlight() is false.
     */
    public void setFlying(boolean flying) {
        this.flying = flying;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public int getMaximumNoDamageTicks() {
        return maximumNoDamageTicks;
    }

    public void setMaximumNoDamageTicks(int ticks) {
        this.maximumNoDamageTicks = ticks;
    }

    public double getHealth() {
        return health;
    }

    /**
     * Health simply drops and can go below zero here; in Bukkit it stops at zero and the player
     * dies.
     */
    public void damage(double amount) {
        health -= amount;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Null when the held hot-bar slot is empty.
     */
    public ItemStack getItemInHand() {
        return inventory.getItem(inventory.getHeldItemSlot());
    }

    /**
     * Null when no menu is open; Bukkit returns an InventoryView instead, and never null.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println(name + " opens: " + inventory.getName());
    }

    public void closeInventory() {
        if (openInventory != null) {
            System.out.println(name + " closes: " + openInventory.getName());
            openInventory = null;
        }
    }
}
