// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen (plain, for the finalmod tests).
package net.minecraft.client.gui.screens;

import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Screen {
    public static final int KEY_ESCAPE = 256;

    protected final Component f_96539_;
    @Nullable protected Minecraft f_96541_;
    @Nullable protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;
    public boolean removed;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public Component m_96636_() {
        return f_96539_;
    }

    // Called by Minecraft.setScreen.
    public final void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.font;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    public void m_280273_(GuiGraphics graphics) {
        // The dark gradient is always drawn over the whole screen, where Minecraft's screen draws
        // it only in a world and otherwise draws a dirt background.
        graphics.m_280024_(0, 0, f_96543_, f_96544_, 0xC0101010, 0xD0101010);
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == KEY_ESCAPE && m_6913_()) {
            m_7379_();
            return true;
        }
        return false;
    }

    public boolean m_6913_() {
        return true;
    }

    public void m_7379_() {
        if (f_96541_ != null) f_96541_.m_91152_(null);
    }

    public boolean m_7043_() {
        return true;
    }

    public void removed() {
        removed = true;
    }
}
