// Stand-in for Minecraft's net.minecraft.world.damagesource.CombatTracker (plain, for the finalmod tests).
package net.minecraft.world.damagesource;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;

public class CombatTracker {
    public final List<Entry> entries = new ArrayList<>();
    private final LivingEntity f_19277_;

    public CombatTracker(LivingEntity mob) {
        this.f_19277_ = mob;
    }

    public LivingEntity getMob() {
        return f_19277_;
    }

    /**
     * Only appends an entry, unlike Minecraft's tracker, which also updates its combat timing
     * state.
     */
    public void m_289194_(DamageSource source, float damage) {
        entries.add(new Entry(source, damage));
    }

    public record Entry(DamageSource source, float damage) {
    }
}
