/*
 * Redirects each renderChar call inside Font$StringRenderOutput.accept. A glyph whose style's
 * m_131192_ value equals ColorText.rainbowFont is drawn by ColorText.renderRainbow. Every other
 * glyph goes to font.m_253238_ with the same arguments, so ordinary text renders as before.
 */
package net.pririnor.finalmod.mixins;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.pririnor.finalmod.utils.ColorText;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.font.glyphs.BakedGlyph;
import net.minecraft.network.chat.Style;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "net.minecraft.client.gui.Font$StringRenderOutput") public abstract class FontMixin {
    /**
     * A redirect handler takes the call's receiver (font) and its arguments first, then the
     * enclosing accept method's parameters (index, style, codePoint). That is how the glyph's
     * Style reaches this method.
     */
    @Redirect(at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/Font;renderChar(Lnet/minecraft/client/gui/font/glyphs/BakedGlyph;ZZFFFLorg/joml/Matrix4f;Lcom/mojang/blaze3d/vertex/VertexConsumer;FFFFI)V"), method = "accept")
    void renderChar(Font font, BakedGlyph bakedGlyph, boolean bold, boolean italic, float pixelSize, float x, float y, Matrix4f matrix4f, VertexConsumer vertexConsumer, float r, float g, float b, float a, int light, int index, Style style, int codePoint) {
        // Only this comparison picks the path; both branches get the same glyph, position, matrix,
        // colour and light values.
        if (style.m_131192_().equals(ColorText.rainbowFont)) ColorText.renderRainbow(bakedGlyph, bold, italic, pixelSize, x, y, matrix4f, vertexConsumer, r, g, b, a, light);
        else font.m_253238_(bakedGlyph, bold, italic, pixelSize, x, y, matrix4f, vertexConsumer, r, g, b, a, light);
    }
}
