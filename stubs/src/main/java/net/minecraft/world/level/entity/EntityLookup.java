// Stand-in for Minecraft's net.minecraft.world.level.entity.EntityLookup (plain, for the finalmod tests).
package net.minecraft.world.level.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public class EntityLookup<T extends EntityAccess> {
    private final Map<Integer, T> byId = new LinkedHashMap<>();
    private final Map<UUID, T> byUuid = new LinkedHashMap<>();

    /** A copy, so callers may add or remove entities while iterating. */
    public Iterable<T> getAllEntities() {
        return new ArrayList<>(byId.values());
    }

    public void add(T entity) {
        // A repeated UUID replaces the stored entity; Minecraft instead warns and keeps the first.
        byUuid.put(entity.getUUID(), entity);
        byId.put(entity.getId(), entity);
    }

    public void remove(T entity) {
        byUuid.remove(entity.getUUID());
        byId.remove(entity.getId());
    }

    @Nullable
    public T getEntity(int id) {
        return byId.get(id);
    }

    @Nullable
    public T getEntity(UUID uuid) {
        return byUuid.get(uuid);
    }

    public int count() {
        return byUuid.size();
    }
}
