// Stand-in for Minecraft's net.minecraft.world.level.entity.EntitySectionStorage (plain, for the finalmod tests).
package net.minecraft.world.level.entity;

import java.util.ArrayList;
import java.util.List;

/** All stored entities in one list (no sections). */
public class EntitySectionStorage<T extends EntityAccess> {
    private final Class<T> entityClass;
    private final List<T> entities = new ArrayList<>();

    public EntitySectionStorage(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    public void add(T entity) {
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
    }

    public boolean remove(T entity) {
        return entities.remove(entity);
    }

    public List<T> getEntities() {
        return new ArrayList<>(entities);
    }

    public Class<T> getEntityClass() {
        return entityClass;
    }

    public int count() {
        return entities.size();
    }
}
