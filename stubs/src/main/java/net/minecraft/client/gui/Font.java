// Stand-in for Minecraft's net.minecraft.client.gui.Font (plain, for the finalmod tests).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.gui.font.glyphs.BakedGlyph;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.util.FormattedCharSink;
import org.joml.Matrix4f;

// A fixed-width font: every glyph is 5x8 pixels with an advance of 6 (space: 4); uv cells of a 16x16 sheet.
public class Font {
    public final int lineHeight = 9;
    private final Map<Integer, BakedGlyph> glyphs = new HashMap<>();

    public BakedGlyph getGlyph(int codePoint) {
        return glyphs.computeIfAbsent(codePoint, cp -> {
            float u = (cp & 15) / 16.0F, v = (cp >> 4 & 15) / 16.0F;
            return new BakedGlyph(cp, cp == ' ' ? 4.0F : 6.0F, u, u + 5 / 128.0F, v, v + 8 / 128.0F, 0.0F, 5.0F, 0.0F, 8.0F);
        });
    }

    public int width(String text) {
        float w = 0;
        for (int cp : text.codePoints().toArray()) w += getGlyph(cp).advance;
        return (int) Math.ceil(w);
    }

    public int width(Component text) {
        return width(text.getString());
    }

    public void m_253238_(BakedGlyph glyph, boolean bold, boolean italic, float boldOffset, float x, float y, Matrix4f matrix, VertexConsumer consumer, float r, float g, float b, float a, int light) {
        glyph.m_5626_(italic, x, y, matrix, consumer, r, g, b, a, light);
        if (bold) glyph.m_5626_(italic, x + boldOffset, y, matrix, consumer, r, g, b, a, light);
    }

    // Draws the text's characters, each with its component style; returns the x after the last one.
    public int drawInBatch(Component text, float x, float y, int color, Matrix4f matrix, MultiBufferSource buffers, int light) {
        StringRenderOutput output = new StringRenderOutput(buffers, x, y, color, matrix, light);
        text.visitChars(output);
        return (int) output.x;
    }

    public int drawInBatch(String text, float x, float y, int color, Matrix4f matrix, MultiBufferSource buffers, int light) {
        StringRenderOutput output = new StringRenderOutput(buffers, x, y, color, matrix, light);
        int[] cps = text.codePoints().toArray();
        for (int i = 0; i < cps.length; i++) output.m_6411_(i, Style.f_131099_, cps[i]);
        return (int) output.x;
    }

    class StringRenderOutput implements FormattedCharSink {
        final MultiBufferSource buffers;
        float x;
        final float y;
        final float r, g, b, a;
        final Matrix4f pose;
        final int light;

        StringRenderOutput(MultiBufferSource buffers, float x, float y, int color, Matrix4f pose, int light) {
            this.buffers = buffers;
            this.x = x;
            this.y = y;
            // a colour without alpha bits is drawn opaque
            int argb = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
            this.a = (argb >> 24 & 255) / 255.0F;
            this.r = (argb >> 16 & 255) / 255.0F;
            this.g = (argb >> 8 & 255) / 255.0F;
            this.b = (argb & 255) / 255.0F;
            this.pose = pose;
            this.light = light;
        }

        @Override
        public boolean m_6411_(int index, Style style, int codePoint) {
            BakedGlyph glyph = getGlyph(codePoint);
            boolean bold = style.m_131154_();
            TextColor color = style.m_131135_();
            float cr = r, cg = g, cb = b;
            if (color != null) {
                int c = color.m_131265_();
                cr = (c >> 16 & 255) / 255.0F;
                cg = (c >> 8 & 255) / 255.0F;
                cb = (c & 255) / 255.0F;
            }
            VertexConsumer consumer = buffers.m_6299_(glyph.renderType());
            Font.this.m_253238_(glyph, bold, style.m_131161_(), 1.0F, x, y, pose, consumer, cr, cg, cb, a, light);
            x += glyph.advance + (bold ? 1.0F : 0.0F);
            return true;
        }
    }
}
