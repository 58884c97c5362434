// Stand-in for Minecraft's net.minecraft.world.item.TooltipFlag (plain, for the finalmod tests).
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;
    TooltipFlag ADVANCED = () -> true;

    boolean m_7050_();
}
