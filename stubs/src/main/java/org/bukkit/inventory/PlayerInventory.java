/*
 * Stand-in for the Bukkit API, written for this project (see README): only what the plug-in
 * and the stand-in server call.
 */
package org.bukkit.inventory;

/**
 * 36 slots; 0 to 8 are the hot bar.
 */
public class PlayerInventory extends Inventory {

    private int heldItemSlot;

    public PlayerInventory() {
        super(36, "Inventory");
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }

    /**
     * Each item goes into the first empty slot; with none left, it is lost.
     */
    public void addItem(ItemStack... items) {
        // Bukkit's addItem fills like stacks first and returns leftovers.
        for (ItemStack item : items) {
            for (int i = 0; i < getSize(); i++) {
                if (getItem(i) == null) {
                    setItem(i, item);
                    break;
                }
            }
        }
    }
}
