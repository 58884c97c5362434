// Stand-in for Minecraft's net.minecraft.advancements.CriterionTrigger (plain, for the finalmod tests).
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public interface CriterionTrigger {
    ResourceLocation m_7295_();
}
