// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType (plain, for the finalmod tests).
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

// One instance per (name, texture), so buffers keyed by render type group the same draws.
public final class RenderType {
    private static final Map<String, RenderType> TYPES = new ConcurrentHashMap<>();

    public final String name;
    @Nullable public final ResourceLocation texture;

    private RenderType(String name, @Nullable ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    private static RenderType of(String name, @Nullable ResourceLocation texture) {
        // Types are keyed by name and texture only, so a type carries none of the shader, blend or
        // vertex format state that Minecraft's render types hold.
        return TYPES.computeIfAbsent(name + "|" + texture, k -> new RenderType(name, texture));
    }

    public static RenderType m_110488_(ResourceLocation texture) {
        return of("eyes", texture);
    }

    public static RenderType m_110502_() {
        return of("lightning", null);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return of("entity_cutout_no_cull", texture);
    }

    public static RenderType text(@Nullable ResourceLocation texture) {
        return of("text", texture);
    }

    @Override
    public String toString() {
        return "RenderType[" + name + ":" + Objects.toString(texture) + "]";
    }
}
