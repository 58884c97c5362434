package net.pririnor.finalmod;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.List;
import java.util.UUID;
import java.util.stream.IntStream;

import com.mojang.blaze3d.vertex.BufferBuilder;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.pririnor.finalmod.utils.ColorText;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class ColorTextTest extends GameTest {
    List<Integer> glyphColours(Component text) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        game.minecraft.font.drawInBatch(text, 0, 0, 0xFFFFFF, new Matrix4f(), buffers, 15);
        List<BufferBuilder.Vertex> v = buffers.vertices();
        assertEquals(4 * text.getString().length(), v.size());
        return IntStream.range(0, v.size() / 4).mapToObj(i -> v.get(4 * i)).map(x -> x.r << 16 | x.g << 8 | x.b).toList();
    }

    @Test
    void rainbowTextIsDrawnGlyphByGlyph() {
        List<Integer> rainbow = glyphColours(ColorText.rainbow("abcdefgh", 1, 1));
        for (int i = 1; i < rainbow.size(); i++) {
            Color a = new Color(rainbow.get(i - 1)), b = new Color(rainbow.get(i));
            float step = Color.RGBtoHSB(b.getRed(), b.getGreen(), b.getBlue(), null)[0] - Color.RGBtoHSB(a.getRed(), a.getGreen(), a.getBlue(), null)[0];
            assertEquals(0.06, (step + 1) % 1, 0.01);
        }
        assertEquals(List.of(0xFF8000, 0xFF8000, 0xFF8000), glyphColours(Component.m_237113_("abc").m_130948_(Style.f_131099_.m_178520_(0xFF8000))));
    }

    @Test
    void chatFromFinalPlayerIsRainbow() {
        finalPlayer();
        var connection = game.localPlayer.connection;
        connection.handlePlayerChat(player.getUUID(), Component.m_237113_("hello"));
        connection.handlePlayerChat(UUID.randomUUID(), Component.m_237113_("plain"));
        assertEquals("hello", connection.chat.get(0).getString());
        assertEquals(ColorText.rainbowFont, connection.chat.get(0).m_7383_().m_131192_());
        assertEquals(Style.f_131099_, connection.chat.get(1).m_7383_());
    }

    @Test
    void colourRules() {
        Component chars = ColorText.chars("abcde", "3ce", Integer.MAX_VALUE);
        List<Component> parts = chars.m_7360_();
        assertEquals("abcde", chars.getString());
        List<Style> codes = "3ce".chars().mapToObj(c -> Style.f_131099_.m_131140_(ChatFormatting.m_126745_((char) c))).toList();
        int shift = codes.indexOf(parts.get(0).m_7383_());
        for (int i = 0; i < 5; i++) assertEquals(codes.get((i + shift) % 3), parts.get(i).m_7383_());

        Style style = ColorText.rainbow("x", 0.5f, 0.8f).m_7383_();
        assertEquals(ColorText.rainbowFont, style.m_131192_());
        assertEquals("finalmod:rainbow", style.m_131192_().toString());
        assertEquals(Color.HSBtoRGB(0, 0.5f, 0.8f) & 0xFFFFFF, style.m_131135_().m_131265_());
    }
}
