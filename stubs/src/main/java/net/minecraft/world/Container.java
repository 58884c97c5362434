// Stand-in for Minecraft's net.minecraft.world.Container (plain, for the finalmod tests).
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void m_6836_(int slot, ItemStack stack);

    ItemStack m_7407_(int slot, int count);

    ItemStack m_8016_(int slot);

    boolean m_7983_();

    void m_6211_();
}
