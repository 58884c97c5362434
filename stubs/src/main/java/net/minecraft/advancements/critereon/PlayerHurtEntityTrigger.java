// Stand-in for Minecraft's net.minecraft.advancements.critereon.PlayerHurtEntityTrigger (plain, for the finalmod tests).
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class PlayerHurtEntityTrigger implements CriterionTrigger {
    private static final ResourceLocation ID = new ResourceLocation("minecraft", "player_hurt_entity");
    public final List<Call> calls = new ArrayList<>();

    @Override
    public ResourceLocation m_7295_() {
        return ID;
    }

    public void m_60112_(ServerPlayer player, Entity entity, DamageSource source, float dealt, float taken, boolean blocked) {
        // Only records the call, whereas Minecraft's trigger checks the player's listening
        // criteria and awards those that match.
        calls.add(new Call(player, entity, source, dealt, taken, blocked));
    }

    public record Call(ServerPlayer player, Entity entity, DamageSource source, float dealt, float taken, boolean blocked) {
    }
}
