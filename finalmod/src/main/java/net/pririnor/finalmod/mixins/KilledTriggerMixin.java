/*
 * Suppresses two kill criteria for entities that Checker.isFinalEntity accepts. trigger is
 * cancelled at its head in two cases: when f_48100_ is CriteriaTriggers.f_10568_'s m_7295_() and
 * the player passes, or when it is f_10569_'s and the entity argument p_48110_ passes. Cancelling
 * there stops any criterion for that call from being checked.
 */
package net.pririnor.finalmod.mixins;

import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.critereon.KilledTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(KilledTrigger.class) public abstract class KilledTriggerMixin {
    /**
     * Compared with == against the identifiers of the shared CriteriaTriggers instances, so only
     * those exact objects match.
     */
    @Shadow @Final ResourceLocation f_48100_;
    @Inject(at = @At("HEAD"), method = "trigger", cancellable = true) public void trigger(ServerPlayer p_48109_, Entity p_48110_, DamageSource p_48111_, CallbackInfo ci) {
        if (f_48100_ == CriteriaTriggers.f_10568_.m_7295_() && Checker.isFinalEntity(p_48109_)) ci.cancel();
        // This runs independently of the check above, and it tests the Entity argument rather than
        // the player.
        if (f_48100_ == CriteriaTriggers.f_10569_.m_7295_() && Checker.isFinalEntity(p_48110_)) ci.cancel();
    }
}
