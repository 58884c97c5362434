// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics (plain, for the finalmod tests).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;

// Records every text and fill it is asked to draw; text is also drawn through the font into bufferSource.
public class GuiGraphics {
    /**
     * Only the recorded draw lists and the text sent through the font are kept; nothing else
     * reaches a screen as in Minecraft's GuiGraphics.
     */
    public static final int FULL_BRIGHT = 0xF000F0;

    @Nullable public final Minecraft minecraft;
    public final MultiBufferSource.BufferSource bufferSource;
    private final PoseStack pose = new PoseStack();
    public final List<DrawnText> texts = new ArrayList<>();
    public final List<int[]> fills = new ArrayList<>();

    public GuiGraphics(@Nullable Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this.minecraft = minecraft;
        this.bufferSource = bufferSource;
    }

    public record DrawnText(@Nullable Component component, String text, int x, int y, int color) {
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        texts.add(new DrawnText(text, text.getString(), x, y, color));
        // The dropShadow flag is not passed on to the font, where Minecraft's drawString passes it
        // on and draws a shadow when it is true; with a null font nothing is drawn and x is
        // returned.
        return font == null ? x : font.drawInBatch(text, x, y, color, pose.m_85850_().m_252922_(), bufferSource, FULL_BRIGHT);
    }

    public int m_280430_(Font font, Component text, int x, int y, int color) {
        return m_280614_(font, text, x, y, color, true);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        texts.add(new DrawnText(null, text, x, y, color));
        return font == null ? x : font.drawInBatch(text, x, y, color, pose.m_85850_().m_252922_(), bufferSource, FULL_BRIGHT);
    }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        return m_280056_(font, text, x, y, color, true);
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        m_280430_(font, text, centerX - (font == null ? 0 : font.width(text)) / 2, y, color);
    }

    public void m_280137_(Font font, String text, int centerX, int y, int color) {
        m_280488_(font, text, centerX - (font == null ? 0 : font.width(text)) / 2, y, color);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        // Only recorded: unlike Minecraft's fill, no rectangle is drawn.
        fills.add(new int[]{x1, y1, x2, y2, color, color});
    }

    public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        fills.add(new int[]{x1, y1, x2, y2, colorFrom, colorTo});
    }

    public record DrawnTooltip(List<Component> lines, int background, int borderStart, int borderEnd) {
    }

    public final List<DrawnTooltip> tooltips = new ArrayList<>();

    // The item's tooltip lines, in the colours that Forge's tooltip colour event leaves.
    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        List<Component> lines = stack.m_41651_(minecraft == null ? null : minecraft.f_91074_, TooltipFlag.NORMAL);
        RenderTooltipEvent.Color event = new RenderTooltipEvent.Color(stack, 0xF0100010, 0x505000FF, 0x5028007F);
        MinecraftForge.EVENT_BUS.post(event);
        tooltips.add(new DrawnTooltip(lines, event.getBackground(), event.getBorderStart(), event.getBorderEnd()));
        // Fixed 100-pixel width with rows 10 pixels apart, where Minecraft sizes the tooltip from
        // the widths of its lines.
        m_280024_(x, y, x + 100, y + 10 * lines.size(), event.getBorderStart(), event.getBorderEnd());
        for (int i = 0; i < lines.size(); i++) {
            m_280430_(font, lines.get(i), x, y + 10 * i, 0xFFFFFF);
        }
    }
}
