package net.pririnor.finalmod.utils;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.awt.Color;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.gui.font.glyphs.BakedGlyph;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

/**
 * Animated text. Components in the rainbow font are redrawn glyph by glyph by FontMixin, with the
 * hue moving along x and with time.
 */
public class ColorText {
    public static final ResourceLocation rainbowFont = Core.getResourceLocation("rainbow");

    public static MutableComponent rainbow(String text, float saturation, float brightness) {
        return Component.m_237113_(text).m_130948_(Style.f_131099_.m_131150_(rainbowFont).m_178520_(Color.HSBtoRGB(0, saturation, brightness) & 0xFFFFFF));
    }

    /**
     * Draws the glyph as Font.renderChar does, keeping the saturation, brightness and alpha of the
     * colour handed in but turning its hue by x and by time.
     */
    public static void renderRainbow(BakedGlyph glyph, boolean bold, boolean italic, float boldOffset, float x, float y, Matrix4f matrix, VertexConsumer consumer, float r, float g, float b, float a, int light) {
        float[] hsb = Color.RGBtoHSB((int) (r * 255), (int) (g * 255), (int) (b * 255), null);
        float hue = (x / 100f + Util.m_137550_() / 2000f) % 1;
        Color color = new Color(Color.HSBtoRGB(hue, hsb[1], hsb[2]));
        float red = color.getRed() / 255f;
        float green = color.getGreen() / 255f;
        float blue = color.getBlue() / 255f;
        glyph.m_5626_(italic, x, y, matrix, consumer, red, green, blue, a, light);
        if (bold) {
            glyph.m_5626_(italic, x + boldOffset, y, matrix, consumer, red, green, blue, a, light);
        }
    }

    /**
     * Each character takes the next code of codes, and the whole run moves one code on every
     * period ms.
     */
    public static MutableComponent chars(String text, String codes, int period) {
        MutableComponent component = Component.m_237119_();
        long shift = Util.m_137550_() / period;
        for (int i = 0; i < text.length(); i++) {
            ChatFormatting format = ChatFormatting.m_126745_(codes.charAt((int) ((i + shift) % codes.length())));
            component.m_7220_(Component.m_237113_(String.valueOf(text.charAt(i))).m_130940_(format));
        }
        return component;
    }

    /**
     * Hue and brightness swing between their bounds over period ms, each character a step behind
     * the one before.
     */
    public static MutableComponent brightness(String text, float saturation, int period, float hueFrom, float hueTo, float brightnessFrom, float brightnessTo) {
        MutableComponent component = Component.m_237119_();
        double time = (double) Util.m_137550_() / period;
        for (int i = 0; i < text.length(); i++) {
            float phase = (float) (Math.sin((time - i * 0.1) * 2 * Math.PI) + 1) / 2;
            float hue = hueFrom + (hueTo - hueFrom) * phase;
            float brightness = brightnessFrom + (brightnessTo - brightnessFrom) * phase;
            component.m_7220_(Component.m_237113_(String.valueOf(text.charAt(i))).m_130948_(Style.f_131099_.m_178520_(Color.HSBtoRGB(hue, saturation, brightness) & 0xFFFFFF)));
        }
        return component;
    }

    public static MutableComponent blink(int length, Supplier<Character> chars) {
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            text.append(chars.get());
        }
        return Component.m_237113_(text.toString());
    }
}
