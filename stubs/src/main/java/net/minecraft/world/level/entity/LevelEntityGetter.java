// Stand-in for Minecraft's net.minecraft.world.level.entity.LevelEntityGetter (plain, for the finalmod tests).
package net.minecraft.world.level.entity;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public interface LevelEntityGetter<T extends EntityAccess> {
    @Nullable
    T m_142597_(int id);

    @Nullable
    T m_142694_(UUID uuid);

    Iterable<T> m_142273_();
}
