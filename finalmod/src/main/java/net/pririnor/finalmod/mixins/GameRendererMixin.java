/*
 * Changes two client render effects for entities that Checker.isFinalEntity accepts. bobHurt is
 * skipped when the entity from f_109059_.m_91288_() passes. getNightVisionScale returns a full 1.0
 * for a passing entity.
 */
package net.pririnor.finalmod.mixins;

import com.mojang.blaze3d.vertex.PoseStack;

import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GameRenderer.class) public abstract class GameRendererMixin {
    @Shadow @Final Minecraft f_109059_;
    /**
     * Cancelling at the head skips all of bobHurt, so it applies no transform to poseStack in that
     * frame.
     */
    @Inject(at = @At("HEAD"), method = "bobHurt", cancellable = true) private void bobHurt(PoseStack poseStack, float partialTicks, CallbackInfo ci) {
        if (Checker.isFinalEntity(f_109059_.m_91288_())) ci.cancel();
    }

    /**
     * Static because the target getNightVisionScale is static. Returning 1.0 early means
     * partialTick and the rest of the method never affect the result for that entity.
     */
    @Inject(at = @At("HEAD"), method = "getNightVisionScale", cancellable = true) private static void getNightVisionScale(LivingEntity livingEntity, float partialTick, CallbackInfoReturnable<Float> cir) {
        if (Checker.isFinalEntity(livingEntity)) cir.setReturnValue(1.0f);
    }
}
