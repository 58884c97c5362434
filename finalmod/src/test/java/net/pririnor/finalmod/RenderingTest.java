package net.pririnor.finalmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.pririnor.finalmod.entities.FinalLightningBolt;

import org.junit.jupiter.api.Test;

class RenderingTest extends GameTest {
    static final RenderType RAYS = RenderType.m_110488_(new ResourceLocation("finalmod", "textures/vfx/solid.png"));

    MultiBufferSource.BufferSource draw(Entity entity) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        assertTrue(game.minecraft.entityRenderDispatcher.render(entity, 0, new PoseStack(), buffers));
        return buffers;
    }

    static void assertRays(MultiBufferSource.BufferSource buffers) {
        List<BufferBuilder.Vertex> rays = buffers.buffers.get(RAYS).vertices;
        assertEquals(0, rays.size() % 9);
        assertTrue(rays.stream().map(v -> v.r << 16 | v.g << 8 | v.b).collect(Collectors.toSet()).size() > 2);
    }

    @Test
    void finalPlayerPririnorAndBoltAreDrawn() {
        hold(game.localPlayer, Registries.FINAL_SWORD);
        game.tick(3);
        MultiBufferSource.BufferSource buffers = draw(game.localPlayer);
        assertRays(buffers);
        assertFalse(buffers.buffers.get(RenderType.m_110488_(new ResourceLocation("finalmod", "textures/vfx/star.png"))).vertices.isEmpty());

        var client = game.minecraft.f_91073_;
        buffers = draw(Registries.PRIRINOR.get().m_20615_(client));
        assertRays(buffers);
        assertFalse(buffers.buffers.get(RenderType.entityCutoutNoCull(new ResourceLocation("finalmod", "textures/entity/pririnor.png"))).vertices.isEmpty());

        FinalLightningBolt bolt = Registries.FINAL_LIGHTNING_BOLT.get().m_20615_(client);
        bolt.seed = 1;
        List<BufferBuilder.Vertex> first = draw(bolt).buffers.get(RenderType.m_110502_()).vertices;
        bolt.seed = 2;
        List<BufferBuilder.Vertex> second = draw(bolt).buffers.get(RenderType.m_110502_()).vertices;
        assertEquals(0, first.size() % 4);
        assertTrue(first.stream().allMatch(v -> v.a > 0 && v.a < 255));
        assertNotEquals(first.toString(), second.toString());
    }
}
