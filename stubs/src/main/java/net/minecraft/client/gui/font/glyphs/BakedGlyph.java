// Stand-in for Minecraft's net.minecraft.client.gui.font.glyphs.BakedGlyph (plain, for the finalmod tests).
package net.minecraft.client.gui.font.glyphs;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.RenderType;
import org.joml.Matrix4f;

// A plain glyph: one quad of the glyph's box, with its uv rectangle.
public class BakedGlyph {
    public final int codePoint;
    public final float advance;
    private final float u0, u1, v0, v1, left, right, up, down;

    public BakedGlyph(int codePoint, float advance, float u0, float u1, float v0, float v1, float left, float right, float up, float down) {
        this.codePoint = codePoint;
        this.advance = advance;
        this.u0 = u0;
        this.u1 = u1;
        this.v0 = v0;
        this.v1 = v1;
        this.left = left;
        this.right = right;
        this.up = up;
        this.down = down;
    }

    public RenderType renderType() {
        // The text type with no texture is always returned, where Minecraft's glyph returns a type
        // bound to its own font texture.
        return RenderType.text(null);
    }

    public void m_5626_(boolean italic, float x, float y, Matrix4f matrix, VertexConsumer consumer, float r, float g, float b, float a, int light) {
        float x0 = x + left, x1 = x + right, y0 = up + y, y1 = down + y;
        float shearTop = italic ? 1.0F - 0.25F * up : 0.0F;
        float shearBottom = italic ? 1.0F - 0.25F * down : 0.0F;
        consumer.m_252986_(matrix, x0 + shearTop, y0, 0.0F).m_85950_(r, g, b, a).m_7421_(u0, v0).m_85969_(light).m_5752_();
        consumer.m_252986_(matrix, x0 + shearBottom, y1, 0.0F).m_85950_(r, g, b, a).m_7421_(u0, v1).m_85969_(light).m_5752_();
        consumer.m_252986_(matrix, x1 + shearBottom, y1, 0.0F).m_85950_(r, g, b, a).m_7421_(u1, v1).m_85969_(light).m_5752_();
        consumer.m_252986_(matrix, x1 + shearTop, y0, 0.0F).m_85950_(r, g, b, a).m_7421_(u1, v0).m_85969_(light).m_5752_();
    }
}
