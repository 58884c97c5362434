// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderer (plain, for the finalmod tests).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Only records the entity in rendered, unlike the game, whose render can also draw the name tag.
 */
public abstract class EntityRenderer<T extends Entity> {
    public final EntityRenderDispatcher f_114476_;
    public final List<Entity> rendered = new ArrayList<>();

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.f_114476_ = context.m_174022_();
    }

    public int m_114505_(T entity, float partialTicks) {
        BlockPos pos = BlockPos.m_274446_(entity.m_7371_(partialTicks));
        return LightTexture.m_109885_(getBlockLightLevel(entity, pos), m_114508_(entity, pos));
    }

    // No lighting in the stand-in: block light is only given by fire, sky light is full.
    protected int getBlockLightLevel(T entity, BlockPos pos) {
        return entity.m_6060_() ? 15 : 0;
    }

    protected int m_114508_(T entity, BlockPos pos) {
        return 15;
    }

    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        rendered.add(entity);
    }

    public abstract ResourceLocation m_5478_(T entity);
}
