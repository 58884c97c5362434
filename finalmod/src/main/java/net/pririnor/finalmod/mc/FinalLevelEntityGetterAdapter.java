/*
 * Wraps the level's entity lookups so that entities Checker.isDeathEntity accepts are left out of
 * iteration and out of lookups by id or UUID. getAllInternal still exposes the unfiltered set.
 */
package net.pririnor.finalmod.mc;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.level.entity.EntityLookup;
import net.minecraft.world.level.entity.EntitySectionStorage;
import net.minecraft.world.level.entity.LevelEntityGetterAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FinalLevelEntityGetterAdapter<T extends EntityAccess> extends LevelEntityGetterAdapter<T> {
    public FinalLevelEntityGetterAdapter(EntityLookup<T> entities, EntitySectionStorage<T> sectionStorage) {
        super(entities, sectionStorage);
    }

    // Hides dead-marked entities from all lookups
    @Override
    public @NotNull Iterable<T> m_142273_() {
        // A new list is built on each call, so the filter reflects the current Checker state, but
        // the result is a snapshot that later additions or removals do not change.
        List<T> entities = new ArrayList<>();
        for (T t : super.m_142273_()) {
            if (!Checker.isDeathEntity(t)) {
                entities.add(t);
            }
        }
        return entities;
    }

    public @NotNull Iterable<T> getAllInternal() {
        return super.m_142273_();
    }

    @Override
    public @Nullable T m_142597_(int pId) {
        // The id and UUID lookups return null for a filtered entity, the same as for one that is
        // not found.
        T t = super.m_142597_(pId);
        if (Checker.isDeathEntity(t)) {
            return null;
        }
        return t;
    }

    @Override
    public @Nullable T m_142694_(@NotNull UUID pUuid) {
        T t = super.m_142694_(pUuid);
        if (Checker.isDeathEntity(t)) {
            return null;
        }
        return t;
    }
}
