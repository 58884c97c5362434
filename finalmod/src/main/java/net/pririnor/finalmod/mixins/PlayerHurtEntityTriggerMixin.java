/*
 * Cancels PlayerHurtEntityTrigger.trigger at its head whenever the entity argument passes
 * Checker.isFinalEntity, so no criterion for that call is checked.
 */
package net.pririnor.finalmod.mixins;

import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.advancements.critereon.PlayerHurtEntityTrigger;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerHurtEntityTrigger.class) public abstract class PlayerHurtEntityTriggerMixin {
    @Inject(at = @At("HEAD"), method = "trigger", cancellable = true)
    public void trigger(ServerPlayer p_48609_, Entity entity, DamageSource p_48612_, float p_48613_, float p_48614_, boolean p_48615_, CallbackInfo ci) {
        // The player, the damage source and the other arguments play no part; only the entity is
        // checked.
        if (Checker.isFinalEntity(entity)) ci.cancel();
    }
}
