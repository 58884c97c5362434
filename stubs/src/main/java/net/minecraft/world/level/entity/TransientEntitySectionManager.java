// Stand-in for Minecraft's net.minecraft.world.level.entity.TransientEntitySectionManager (plain, for the finalmod tests).
package net.minecraft.world.level.entity;

import net.minecraft.world.entity.Entity;

/** Client-side manager: every added entity is tracked and ticking at once. */
public class TransientEntitySectionManager<T extends EntityAccess> {
    final LevelCallback<T> callbacks;
    final EntityLookup<T> entityStorage;
    final EntitySectionStorage<T> sectionStorage;
    private final LevelEntityGetter<T> entityGetter;

    public TransientEntitySectionManager(Class<T> entityClass, LevelCallback<T> callbacks) {
        this.callbacks = callbacks;
        EntityLookup<T> lookup = new EntityLookup<>();
        EntitySectionStorage<T> storage = new EntitySectionStorage<>(entityClass);
        this.entityStorage = lookup;
        this.sectionStorage = storage;
        this.entityGetter = new LevelEntityGetterAdapter<>(lookup, storage);
    }

    public void m_157653_(T entity) {
        entityStorage.add(entity);
        sectionStorage.add(entity);
        entity.setLevelCallback(new Callback(entity));
        callbacks.m_141989_(entity);
        callbacks.m_141985_(entity);
        callbacks.m_141987_(entity);
    }

    public LevelEntityGetter<T> getEntityGetter() {
        return entityGetter;
    }

    public int count() {
        return entityStorage.count();
    }

    public class Callback implements EntityInLevelCallback {
        public final T f_157668_;

        Callback(T entity) {
            this.f_157668_ = entity;
        }

        /**
         * Movement does nothing here; Minecraft moves the entity between sections and may start or
         * stop its ticking.
         */
        @Override
        public void m_142044_() {
        }

        @Override
        public void m_142472_(Entity.RemovalReason reason) {
            callbacks.m_141983_(f_157668_);
            callbacks.m_141981_(f_157668_);
            callbacks.m_141986_(f_157668_);
            entityStorage.remove(f_157668_);
            sectionStorage.remove(f_157668_);
            f_157668_.setLevelCallback(EntityInLevelCallback.NULL);
        }
    }
}
