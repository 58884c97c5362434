// Stand-in for Minecraft's net.minecraft.advancements.critereon.KilledTrigger (plain, for the finalmod tests).
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class KilledTrigger implements CriterionTrigger {
    final ResourceLocation f_48100_;
    public final List<Call> calls = new ArrayList<>();

    public KilledTrigger(ResourceLocation id) {
        this.f_48100_ = id;
    }

    @Override
    public ResourceLocation m_7295_() {
        return f_48100_;
    }

    public void m_48104_(ServerPlayer player, @Nullable Entity entity, DamageSource source) {
        // Only records the call, whereas Minecraft's trigger checks the player's listening
        // criteria and awards those that match.
        calls.add(new Call(player, entity, source));
    }

    public record Call(ServerPlayer player, @Nullable Entity entity, DamageSource source) {
    }
}
