// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource (plain, for the finalmod tests).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType renderType);

    // Records every vertex handed to it, one BufferBuilder per render type.
    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();

        @Override
        public BufferBuilder m_6299_(RenderType renderType) {
            // Buffers are kept until clear and never drawn, unlike Minecraft's source, which
            // flushes them to the screen.
            return buffers.computeIfAbsent(renderType, t -> new BufferBuilder());
        }

        public List<BufferBuilder.Vertex> vertices() {
            List<BufferBuilder.Vertex> all = new ArrayList<>();
            buffers.values().forEach(b -> all.addAll(b.vertices));
            return all;
        }

        public void clear() {
            buffers.clear();
        }
    }
}
