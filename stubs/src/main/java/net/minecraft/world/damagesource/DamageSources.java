// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources (plain, for the finalmod tests).
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSources() {
    }

    public DamageSource m_269264_() {
        return new DamageSource("generic", null, null);
    }

    public DamageSource m_269075_(Player player) {
        return new DamageSource("player", player, player);
    }

    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource("mob", mob, mob);
    }

    public DamageSource m_269341_() {
        DamageSource source = new DamageSource("genericKill", null, null);
        source.bypassInvulnerability = true;
        return source;
    }

    public DamageSource fellOutOfWorld() {
        DamageSource source = new DamageSource("outOfWorld", null, null);
        source.bypassInvulnerability = true;
        return source;
    }

    /**
     * Always gives "explosion" in this stub, whereas Minecraft picks a player-explosion type when
     * both entities are given.
     */
    public DamageSource explosion(@Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource("explosion", direct, causing);
    }

    public DamageSource lightningBolt() {
        return new DamageSource("lightningBolt", null, null);
    }
}
