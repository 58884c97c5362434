// Stand-in for Minecraft's net.minecraft.world.level.entity.PersistentEntitySectionManager (plain, for the finalmod tests).
package net.minecraft.world.level.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.entity.Entity;

/** Every added entity is tracked and ticking at once (no chunk loading in the stand-in). */
public class PersistentEntitySectionManager<T extends EntityAccess> implements AutoCloseable {
    final Set<UUID> knownUuids = new HashSet<>();
    final LevelCallback<T> callbacks;
    final EntityLookup<T> visibleEntityStorage;
    final EntitySectionStorage<T> sectionStorage;
    private final LevelEntityGetter<T> entityGetter;

    public PersistentEntitySectionManager(Class<T> entityClass, LevelCallback<T> callbacks) {
        this.callbacks = callbacks;
        EntityLookup<T> lookup = new EntityLookup<>();
        EntitySectionStorage<T> storage = new EntitySectionStorage<>(entityClass);
        this.visibleEntityStorage = lookup;
        this.sectionStorage = storage;
        this.entityGetter = new LevelEntityGetterAdapter<>(lookup, storage);
    }

    public boolean addNewEntity(T entity) {
        return m_157538_(entity, false);
    }

    public boolean addNewEntityWithoutEvent(T entity) {
        return addEntityWithoutEvent(entity, false);
    }

    public boolean m_157538_(T entity, boolean worldGenSpawned) {
        // Posts no join event that could cancel the add, unlike Forge's normal add path.
        return addEntityWithoutEvent(entity, worldGenSpawned);
    }

    public boolean addEntityWithoutEvent(T entity, boolean worldGenSpawned) {
        if (!knownUuids.add(entity.getUUID())) {
            return false;
        }
        sectionStorage.add(entity);
        entity.setLevelCallback(new Callback(entity));
        if (!worldGenSpawned) {
            callbacks.m_141989_(entity);
        }
        m_157575_(entity);
        m_157564_(entity);
        return true;
    }

    public void m_157564_(T entity) {
        callbacks.m_141987_(entity);
    }

    public void m_157570_(T entity) {
        callbacks.m_141983_(entity);
    }

    public void m_157575_(T entity) {
        visibleEntityStorage.add(entity);
        callbacks.m_141985_(entity);
    }

    public void m_157580_(T entity) {
        callbacks.m_141981_(entity);
        visibleEntityStorage.remove(entity);
    }

    public LevelEntityGetter<T> getEntityGetter() {
        return entityGetter;
    }

    public boolean isLoaded(UUID uuid) {
        return knownUuids.contains(uuid);
    }

    public int count() {
        return sectionStorage.count();
    }

    @Override
    public void close() {
    }

    public class Callback implements EntityInLevelCallback {
        public final T f_157609_;

        Callback(T entity) {
            this.f_157609_ = entity;
        }

        /**
         * Movement does nothing here; Minecraft moves the entity between sections and may change
         * its tracking or ticking.
         */
        @Override
        public void m_142044_() {
        }

        @Override
        public void m_142472_(Entity.RemovalReason reason) {
            m_157570_(f_157609_);
            m_157580_(f_157609_);
            // Called for every removal reason; Minecraft calls it only when the reason destroys
            // the entity.
            callbacks.m_141986_(f_157609_);
            knownUuids.remove(f_157609_.getUUID());
            sectionStorage.remove(f_157609_);
            f_157609_.setLevelCallback(EntityInLevelCallback.NULL);
        }
    }
}
