package net.pririnor.finalmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.ItemStack;
import net.pririnor.finalmod.utils.ColorText;

import org.junit.jupiter.api.Test;

class PresentationTest extends GameTest {
    static boolean rainbow(Component c) {
        return ColorText.rainbowFont.equals(c.m_7383_().m_131192_());
    }

    GuiGraphics.DrawnTooltip tooltip(ItemStack stack) {
        GuiGraphics graphics = new GuiGraphics(game.minecraft, new MultiBufferSource.BufferSource());
        graphics.m_280153_(game.minecraft.font, stack, 0, 0);
        return graphics.tooltips.get(0);
    }

    @Test
    void swordAndTabAreRainbow() {
        ItemStack sword = new ItemStack(Registries.FINAL_SWORD.get());
        assertTrue(rainbow(sword.m_41786_()));
        assertEquals("Final Sword", sword.m_41786_().getString());

        GuiGraphics.DrawnTooltip tip = tooltip(sword);
        List<Component> lines = tip.lines();
        assertEquals("The end of everything.", lines.get(1).getString());
        assertEquals("Whoever holds it can no longer be hurt, moved or removed.", lines.get(2).getString());
        assertTrue(rainbow(lines.get(4)));
        assertEquals("When in Main Hand:", lines.get(4).getString());
        Component speed = lines.get(6);
        assertTrue(speed.getString().startsWith("\u221e") && speed.getString().endsWith("Attack Speed"));
        assertTrue(rainbow(speed.m_7360_().get(0)));
        assertEquals(0xAA100010, tip.background());
        assertEquals(0x99, tip.borderStart() >>> 24);
        assertEquals(0x99, tip.borderEnd() >>> 24);

        assertTrue(rainbow(Registries.FINALMOD_TAB.get().m_40786_()));
        GuiGraphics graphics = new GuiGraphics(game.minecraft, new MultiBufferSource.BufferSource());
        CreativeModeInventoryScreen screen = new CreativeModeInventoryScreen(game.localPlayer);
        game.minecraft.m_91152_(screen);
        screen.selectTab(Registries.FINALMOD_TAB.get());
        screen.m_88315_(graphics, 0, 0, 0);
        Component title = graphics.texts.get(0).component();
        assertEquals("Final Mod", title.getString());
        assertTrue(rainbow(title));
    }

    @Test
    void deathItemFlickers() {
        ItemStack death = new ItemStack(Registries.DEATH.get());
        String name = death.m_41786_().getString();
        assertEquals(5, name.length());
        assertTrue(name.chars().allMatch(c -> c >= 0x4E00 && c <= 0x9FA5));
        assertNotEquals(name, death.m_41786_().getString());
        Component line = tooltip(death).lines().get(1);
        assertEquals("What is left of the dead.", line.getString());
        assertEquals(Style.f_131099_.m_131140_(ChatFormatting.GRAY), line.m_7383_());
        assertEquals(99, death.m_41741_());
    }
}
