// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderDispatcher (plain, for the finalmod tests).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.gui.Font;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    public final Font font;
    public Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();
    public PlayerRenderer playerRenderer;
    public Quaternionf cameraOrientation = new Quaternionf();
    public int lastPackedLight;

    public EntityRenderDispatcher(Font font) {
        this.font = font;
    }

    // Builds the renderers from the providers registered so far (Forge's renderer event fills them).
    public void reload() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this, font);
        renderers = EntityRenderers.createEntityRenderers(context);
        // The wide-arm model is always used for every client player; Minecraft keeps both player
        // renderers and picks the slim one by the player's skin model.
        playerRenderer = new PlayerRenderer(context, false);
    }

    public Quaternionf m_253208_() {
        return cameraOrientation;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        if (playerRenderer == null || renderers.size() != EntityRenderers.PROVIDERS.size()) reload();
        if (entity instanceof AbstractClientPlayer) return (EntityRenderer<? super T>) (EntityRenderer<?>) playerRenderer;
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    // Renders one entity at its own position, with the light its renderer reports.
    public <E extends Entity> boolean render(E entity, float partialTicks, PoseStack poseStack, MultiBufferSource buffers) {
        EntityRenderer<? super E> renderer = getRenderer(entity);
        if (renderer == null) return false;
        int light = renderer.m_114505_(entity, partialTicks);
        render(entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), partialTicks, poseStack, buffers, light);
        return true;
    }

    public <E extends Entity> void render(E entity, double x, double y, double z, float yRot, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        EntityRenderer<? super E> renderer = getRenderer(entity);
        if (renderer == null) return;
        lastPackedLight = packedLight;
        // No shadow, flame or hitbox is drawn and no renderer offset is applied, unlike
        // Minecraft's dispatcher.
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        renderer.m_7392_(entity, yRot, partialTicks, poseStack, buffers, packedLight);
        poseStack.m_85849_();
    }
}
