package net.pririnor.finalmod.renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.pririnor.finalmod.entities.FinalLightningBolt;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

import org.joml.Matrix4f;

/**
 * Draws the bolt as translucent quads zig-zagging down from the sky. The path comes from the bolt's
 * seed, which changes on every flash.
 */
public class FinalLightningBoltRenderer extends EntityRenderer<FinalLightningBolt> {
    private static final int SEGMENTS = 8;
    private static final float SEGMENT_HEIGHT = 16;

    public FinalLightningBoltRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(FinalLightningBolt bolt) {
        return null;
    }

    @Override
    public void m_7392_(FinalLightningBolt bolt, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        RandomSource random = RandomSource.m_216335_(bolt.seed);
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110502_());
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        float x = 0;
        float z = 0;
        for (int i = 0; i < SEGMENTS; i++) {
            float nextX = x + (random.m_188501_() - 0.5f) * 6;
            float nextZ = z + (random.m_188501_() - 0.5f) * 6;
            float bottom = i * SEGMENT_HEIGHT;
            float top = bottom + SEGMENT_HEIGHT;
            float width = 0.5f;
            consumer.m_252986_(matrix, x - width, bottom, z).m_85950_(0.45f, 0.45f, 0.5f, 0.3f).m_5752_();
            consumer.m_252986_(matrix, x + width, bottom, z).m_85950_(0.45f, 0.45f, 0.5f, 0.3f).m_5752_();
            consumer.m_252986_(matrix, nextX + width, top, nextZ).m_85950_(0.45f, 0.45f, 0.5f, 0.3f).m_5752_();
            consumer.m_252986_(matrix, nextX - width, top, nextZ).m_85950_(0.45f, 0.45f, 0.5f, 0.3f).m_5752_();
            x = nextX;
            z = nextZ;
        }
        super.m_7392_(bolt, yaw, partialTicks, poseStack, buffer, packedLight);
    }
}
