package net.pririnor.finalmod.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Death screen of a finally killed player: it has no respawn button and Esc does not close it.
 */
public class GuiDead extends Screen {
    private final Component causeOfDeath;

    public GuiDead(Component causeOfDeath) {
        super(Component.m_237115_("deathScreen.title"));
        this.causeOfDeath = causeOfDeath;
    }

    @Override
    public boolean m_6913_() {
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280024_(0, 0, this.f_96543_, this.f_96544_, 0x60500000, 0xA0803030);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 60, 0xFFFFFF);
        graphics.m_280653_(this.f_96547_, this.causeOfDeath, this.f_96543_ / 2, 85, 0xFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
