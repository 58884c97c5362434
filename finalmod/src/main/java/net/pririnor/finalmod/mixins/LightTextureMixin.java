/*
 * Adjusts client lighting for the local player held in f_109876_.f_91074_. Inside
 * updateLightTexture, hasEffect checks for MobEffects.f_19611_ answer true for a final player and
 * false for a death player. getDarknessGamma and calculateDarknessScale return 0 for final
 * entities. All other effect queries fall through to the player's own m_21023_.
 */
package net.pririnor.finalmod.mixins;

import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LightTexture.class) public abstract class LightTextureMixin {
    @Shadow @Final private Minecraft f_109876_;

    @Redirect(at = @At(value = "INVOKE", target = "Lnet/minecraft/client/player/LocalPlayer;hasEffect(Lnet/minecraft/world/effect/MobEffect;)Z"), method = "updateLightTexture")
    private boolean hasEffect(LocalPlayer instance, MobEffect p_19605_) {
        // The decision looks at f_109876_.f_91074_, not at instance, the receiver of the
        // redirected call.
        if (p_19605_ == MobEffects.f_19611_) {
            // Final is tested first, so a player passing both checks gets true.
            if (Checker.isFinalEntity(f_109876_.f_91074_)) return true;
            else if (Checker.isDeathEntity(f_109876_.f_91074_)) return false;
        }
        // Reached for every other effect, and for players passing neither check, giving the
        // original answer.
        return instance.m_21023_(p_19605_);
    }

    /**
     * Returns 0.0 for a final local player and skips the rest of the method.
     */
    @Inject(at = @At("HEAD"), method = "getDarknessGamma", cancellable = true) private void getDarknessGamma(float partialTicks, CallbackInfoReturnable<Float> cir) {
        if (Checker.isFinalEntity(f_109876_.f_91074_)) cir.setReturnValue(0.0f);
    }

    /**
     * Unlike getDarknessGamma, this checks the entity passed in, p_232872_, rather than the local
     * player.
     */
    @Inject(at = @At("HEAD"), method = "calculateDarknessScale", cancellable = true) private void calculateDarknessScale(LivingEntity p_232872_, float p_232873_, float p_232874_, CallbackInfoReturnable<Float> cir) {
        if (Checker.isFinalEntity(p_232872_)) cir.setReturnValue(0.0f);
    }
}
