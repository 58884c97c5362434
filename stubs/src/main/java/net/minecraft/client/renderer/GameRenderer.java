// Stand-in for Minecraft's net.minecraft.client.renderer.GameRenderer (plain, for the finalmod tests).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class GameRenderer {
    private final Minecraft f_109059_;
    private final LightTexture lightTexture;
    public final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();
    public final List<ItemStack> itemActivations = new ArrayList<>();
    public final List<Float> hurtBobs = new ArrayList<>();

    public GameRenderer(Minecraft minecraft) {
        this.f_109059_ = minecraft;
        this.lightTexture = new LightTexture(this, minecraft);
    }

    public LightTexture lightTexture() {
        return lightTexture;
    }

    public void m_109113_(ItemStack stack) {
        itemActivations.add(stack);
    }

    // Tilts the view while the camera entity is hurt; each applied tilt is recorded in hurtBobs.
    public void m_109117_(PoseStack poseStack, float partialTicks) {
        if (!(f_109059_.m_91288_() instanceof LivingEntity living)) return;
        float hurt = living.f_20916_ - partialTicks;
        if (hurt < 0.0F || living.f_20917_ <= 0) return;
        // There is no turn toward the hurt direction and no death tilt, both of which Minecraft's
        // hurt bob applies.
        float angle = (float) Math.sin(hurt / living.f_20917_ * hurt / living.f_20917_ * hurt / living.f_20917_ * Math.PI) * 14.0F;
        poseStack.m_252781_(Axis.f_252403_.m_252977_(-angle));
        hurtBobs.add(angle);
    }

    public static float m_109108_(LivingEntity entity, float partialTicks) {
        // The result is plainly 1 or 0; Minecraft's version makes the value flicker during the
        // effect's last 200 ticks.
        return entity.m_21023_(MobEffects.f_19611_) ? 1.0F : 0.0F;
    }

    // One frame: light map values, hurt tilt, then every entity of the level through the dispatcher.
    public void render(float partialTicks, PoseStack poseStack) {
        lightTexture.m_109881_(partialTicks);
        m_109117_(poseStack, partialTicks);
        if (f_109059_.f_91073_ == null) return;
        for (Entity entity : f_109059_.f_91073_.m_142646_().m_142273_()) {
            f_109059_.entityRenderDispatcher.render(entity, partialTicks, poseStack, bufferSource);
        }
    }
}
