// Stand-in for Minecraft's net.minecraft.world.level.entity.EntityAccess (plain, for the finalmod tests).
package net.minecraft.world.level.entity;

import java.util.UUID;

public interface EntityAccess {
    int getId();

    UUID getUUID();

    void setLevelCallback(EntityInLevelCallback callback);

    boolean m_213877_();
}
