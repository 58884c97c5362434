// Stand-in for Minecraft's net.minecraft.client.renderer.LightTexture (plain, for the finalmod tests).
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

// No light map is built; updateLightTexture stores the values it would use in public fields.
public class LightTexture {
    private final GameRenderer renderer;
    private final Minecraft f_109876_;
    public boolean nightVision;
    public float nightVisionScale;
    public float darknessGamma;
    public float darknessScale;
    public int updates;

    public LightTexture(GameRenderer renderer, Minecraft minecraft) {
        this.renderer = renderer;
        this.f_109876_ = minecraft;
    }

    public static int m_109885_(int blockLight, int skyLight) {
        return blockLight << 4 | skyLight << 20;
    }

    public static int block(int packed) {
        return packed >> 4 & 0xFFFF;
    }

    public static int sky(int packed) {
        return packed >> 20 & 0xFFFF;
    }

    public void m_109881_(float partialTicks) {
        LocalPlayer player = f_109876_.f_91074_;
        if (player == null) return;
        darknessGamma = m_234319_(partialTicks);
        darknessScale = m_234312_(player, darknessGamma, partialTicks);
        nightVision = player.m_21023_(MobEffects.f_19611_);
        nightVisionScale = nightVision ? GameRenderer.m_109108_(player, partialTicks) : 0.0F;
        updates++;
    }

    // Darkness strength of the local player: 1 while it has the darkness effect.
    public float m_234319_(float partialTicks) {
        LocalPlayer player = f_109876_.f_91074_;
        return player != null && player.m_21023_(MobEffects.DARKNESS) ? 1.0F : 0.0F;
    }

    public float m_234312_(LivingEntity entity, float gamma, float partialTicks) {
        return Math.max(0.0F, 0.45F * gamma);
    }
}
