/*
 * Repeats the final-entity damage guards on LocalPlayer's own hurt and actuallyHurt, because hooks
 * injected into LivingEntity do not run inside a subclass's override. For a final player,
 * actuallyHurt is skipped and hurt returns false; any other player runs the vanilla code.
 */
package net.pririnor.finalmod.mixins.entity;

import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LocalPlayer.class)
public abstract class LocalPlayerMixin {

	@Inject(at = @At("HEAD"), method = "actuallyHurt", cancellable = true)
	public final void actuallyHurt(DamageSource damageSource, float amount, CallbackInfo callbackInfo) {
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.cancel();
		}
	}

	@Inject(at = @At("HEAD"), method = "hurt", cancellable = true)
	public final void hurt(DamageSource damageSource, float amount, CallbackInfoReturnable<Boolean> callbackInfo) {
		// Returning false tells callers that no damage was taken.
		if (Checker.isFinalEntity((Entity) (Object) this)) {
			callbackInfo.setReturnValue(false);
		}
	}

}
