/*
 * Stops CombatTracker from recording any damage taken by an entity that Checker.isFinalEntity
 * accepts. It does this by cancelling recordDamage at its head, so none of that method's body runs
 * for such an entity.
 */
package net.pririnor.finalmod.mixins;

import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CombatTracker.class) public abstract class CombatTrackerMixin {
    /**
     * Shadowed from CombatTracker. The check looks at this tracked entity, never at the damage
     * source or amount.
     */
    @Shadow @Final private LivingEntity f_19277_;

    @Inject(at = @At("HEAD"), method = "recordDamage", cancellable = true)
    public void recordDamage(DamageSource damageSource, float amount, CallbackInfo ci) {
        // For entities that fail the check the method runs unchanged, so their damage is recorded
        // as usual.
        if (Checker.isFinalEntity(f_19277_)) ci.cancel();
    }
}
