// Stand-in for Minecraft's net.minecraft.world.level.entity.LevelEntityGetterAdapter (plain, for the finalmod tests).
package net.minecraft.world.level.entity;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public class LevelEntityGetterAdapter<T extends EntityAccess> implements LevelEntityGetter<T> {
    private final EntityLookup<T> visibleEntities;
    private final EntitySectionStorage<T> sectionStorage;

    public LevelEntityGetterAdapter(EntityLookup<T> visibleEntities, EntitySectionStorage<T> sectionStorage) {
        this.visibleEntities = visibleEntities;
        this.sectionStorage = sectionStorage;
    }

    @Nullable
    @Override
    public T m_142597_(int id) {
        return visibleEntities.getEntity(id);
    }

    @Nullable
    @Override
    public T m_142694_(UUID uuid) {
        return visibleEntities.getEntity(uuid);
    }

    @Override
    public Iterable<T> m_142273_() {
        return visibleEntities.getAllEntities();
    }

    public EntitySectionStorage<T> getSectionStorage() {
        return sectionStorage;
    }
}
