/*
 * Stand-in for the Bukkit API, written for this project (see README): only what the plug-in
 * and the stand-in server call.
 */
package org.bukkit;

/**
 * Each material carries its numeric item id of Minecraft 1.8.
 */
public enum Material {
    AIR(0), BEDROCK(7), ICE(79), PACKED_ICE(174), STAINED_GLASS_PANE(160), BARRIER(166), IRON_AXE(258),
    DIAMOND(264), DIAMOND_SWORD(276), DIAMOND_PICKAXE(278), STICK(280), CHAINMAIL_CHESTPLATE(303),
    BLAZE_ROD(369), POTION(373), MONSTER_EGG(383), SKULL_ITEM(397);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    /**
     * Null for an id no material here carries.
     */
    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
