package net.pririnor.finalmod.renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.pririnor.finalmod.entities.Pririnor;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

/**
 * Draws the boss as a player-shaped model at its scale, leaning into its motion, with the rays and
 * stars of final entities around it.
 */
public class PririnorRenderer extends LivingEntityRenderer<Pririnor, PlayerModel<Pririnor>> {
    public PririnorRenderer(EntityRendererProvider.Context context) {
        super(context, new PlayerModel<>(false), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(Pririnor mob) {
        return mob.getSkinTextureLocation();
    }

    @Override
    protected void m_7546_(Pririnor mob, PoseStack poseStack, float partialTicks) {
        float scale = mob.m_6134_();
        poseStack.m_85841_(scale, scale, scale);
        // Leans up to 30 degrees toward the horizontal motion.
        Vec3 motion = mob.getDeltaMovementLerped(partialTicks);
        poseStack.m_252781_(Axis.f_252529_.m_252977_((float) Math.min(30, Math.sqrt(motion.m_165925_()) * 30)));
    }

    @Override
    public void m_7392_(Pririnor mob, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        super.m_7392_(mob, yaw, partialTicks, poseStack, buffer, packedLight);
        FinalEntityRenderer.render(mob, partialTicks, poseStack, this, buffer);
    }
}
