/*
 * Stops a Level from broadcasting damage events, and entity events with id 3, for an entity that
 * Checker.isFinalEntity accepts. Other entities and other event ids go through unchanged.
 */
package net.pririnor.finalmod.mixins;

import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Level.class) public abstract class LevelMixin {
    @Inject(at = @At("HEAD"), method = "broadcastDamageEvent", cancellable = true)
    public void broadcastDamageEvent(Entity entity, DamageSource damageSource, CallbackInfo ci) {
        if (Checker.isFinalEntity(entity)) ci.cancel();
    }

    @Inject(at = @At("HEAD"), method = "broadcastEntityEvent", cancellable = true) public void broadcastEntityEvent(Entity p_46510_, byte p_46511_, CallbackInfo ci) {
        // Only byte value 3 is blocked; for example, the same entity's event 2 is still broadcast.
        if (Checker.isFinalEntity(p_46510_) && p_46511_ == 3) ci.cancel();
    }
}
