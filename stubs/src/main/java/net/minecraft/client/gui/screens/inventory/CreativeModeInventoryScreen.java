// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen (plain, for the finalmod tests).
package net.minecraft.client.gui.screens.inventory;

import javax.annotation.Nullable;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;

public class CreativeModeInventoryScreen extends Screen {
    @Nullable public static CreativeModeTab selectedTab;
    public final Player player;

    public CreativeModeInventoryScreen(Player player) {
        super(Component.m_237119_());
        this.player = player;
    }

    public void selectTab(CreativeModeTab tab) {
        selectedTab = tab;
    }

    // The tab title at (8, 6) in the dark gray of container labels.
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        if (selectedTab == null) return;
        graphics.m_280614_(f_96547_, selectedTab.m_40786_(), 8, 6, 0x404040, false);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Only the tab label is drawn; Minecraft's screen also draws its background, slots and
        // items here.
        m_280003_(graphics, mouseX, mouseY);
    }
}
