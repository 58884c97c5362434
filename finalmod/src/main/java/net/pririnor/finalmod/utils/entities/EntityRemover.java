package net.pririnor.finalmod.utils.entities;

import java.lang.reflect.Field;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.EntityInLevelCallback;

public class EntityRemover {
    private static final Field REMOVAL_REASON = field("f_146795_");
    private static final Field LEVEL_CALLBACK = field("f_146801_");

    private static Field field(String name) {
        try {
            Field field = Entity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Does what Entity.setRemoved does without calling any method the entity may override, so
     * entities whose remove and kill do nothing still leave their level.
     */
    public static void forceRemove(Entity entity, Entity.RemovalReason reason) {
        try {
            if (REMOVAL_REASON.get(entity) == null) {
                REMOVAL_REASON.set(entity, reason);
            }
            ((EntityInLevelCallback) LEVEL_CALLBACK.get(entity)).m_142472_(reason);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
