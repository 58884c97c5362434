// Stand-in for Minecraft's net.minecraft.advancements.CriteriaTriggers (plain, for the finalmod tests).
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.KilledTrigger;
import net.minecraft.advancements.critereon.PlayerHurtEntityTrigger;
import net.minecraft.resources.ResourceLocation;

public class CriteriaTriggers {
    public static final KilledTrigger f_10568_ = new KilledTrigger(new ResourceLocation("minecraft", "player_killed_entity"));
    public static final KilledTrigger f_10569_ = new KilledTrigger(new ResourceLocation("minecraft", "entity_killed_player"));
    public static final PlayerHurtEntityTrigger PLAYER_HURT_ENTITY = new PlayerHurtEntityTrigger();
}
