/*
 * Stand-in for the Bukkit API, written for this project (see README): only what the plug-in
 * and the stand-in server call.
 */
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Players are the only entities of the stand-in that hit or are hit.
 */
public class EntityDamageByEntityEvent extends Event {

    private final Player damager;
    private final Player entity;
    private double damage;

    public EntityDamageByEntityEvent(Player damager, Player entity, double damage) {
        this.damager = damager;
        this.entity = entity;
        this.damage = damage;
    }

    public EntityType getEntityType() {
        return EntityType.PLAYER;
    }

    public Player getEntity() {
        return entity;
    }

    public Player getDamager() {
        return damager;
    }

    public double getDamage() {
        return damage;
    }

    public void setDamage(double damage) {
        this.damage = damage;
    }
}
