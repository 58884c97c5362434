package net.pririnor.finalmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.pririnor.finalmod.mc.entities.FinalLocalPlayer;
import net.pririnor.finalmod.mc.entities.FinalRemotePlayer;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class ClientFinalTest extends GameTest {
    @Test
    void swordHolderBecomesFinalOnTheClient() {
        LocalPlayer local = game.localPlayer;
        RemotePlayer remote = new RemotePlayer(game.minecraft.f_91073_, new GameProfile(UUID.randomUUID(), "Remote"));
        game.minecraft.f_91073_.addEntity(remote);
        hold(local, Registries.FINAL_SWORD);
        hold(remote, Registries.FINAL_SWORD);
        float health = local.m_21223_();
        assertFalse(local.m_6469_(local.m_269291_().m_269264_(), 5));
        assertEquals(health, local.m_21223_());
        game.tick(1);
        local.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 1000));
        assertSame(FinalLocalPlayer.class, local.getClass());
        assertSame(FinalRemotePlayer.class, remote.getClass());

        LightTexture light = game.minecraft.f_91063_.lightTexture();
        light.m_109881_(0);
        assertTrue(light.nightVision);
        assertEquals(1, light.nightVisionScale);
        assertEquals(0, light.darknessGamma);

        PoseStack pose = new PoseStack();
        local.f_20916_ = local.f_20917_ = 10;
        game.minecraft.f_91063_.m_109117_(pose, 0.5f);
        assertTrue(game.minecraft.f_91063_.hurtBobs.isEmpty());
        assertEquals(new Matrix4f(), pose.m_85850_().m_252922_());

        game.minecraft.entityRenderDispatcher.render(remote, 0, pose, new MultiBufferSource.BufferSource());
        assertEquals(15, LightTexture.block(game.minecraft.entityRenderDispatcher.lastPackedLight));
    }
}
