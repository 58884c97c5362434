/*
 * Replaces the packed light that EntityRenderer computes for entities accepted by
 * Checker.isFinalEntity, combining a fixed 15 with the shadowed method's value; other entities
 * keep the normal result.
 */
package net.pririnor.finalmod.mixins.entity;

import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityRenderer.class)
public abstract class EntityRendererMixin<T extends Entity> {

    /**
     * Bound to the target class's own method of this name, so the mixin reuses its per-position
     * value.
     */
    @Shadow
    protected abstract int m_114508_(T entity, BlockPos blockPos);

    /**
     * Runs before the original body; since it is cancellable, setting a return value skips the
     * original computation.
     */
    @Inject(at = @At("HEAD"), method = "getPackedLightCoords", cancellable = true)
    public final void getPackedLightCoords(T entity, float partialTicks, CallbackInfoReturnable<Integer> cir) {
        // Uses the entity position at partialTicks, and is computed even when the check below
        // fails.
        BlockPos blockPos = BlockPos.m_274446_(entity.m_7371_(partialTicks));
        // Entities that fail the check leave cir untouched, so the original method runs.
        if (Checker.isFinalEntity(entity)) {
            // 15 表示有方块的光源
            cir.setReturnValue(LightTexture.m_109885_(15, this.m_114508_(entity, blockPos)));
        }
    }
}
