// Stand-in for Minecraft's net.minecraft.world.level.EntityGetter (plain, for the finalmod tests).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import org.jetbrains.annotations.Nullable;

public interface EntityGetter {
    /** Every entity the level currently shows (already filtered by its entity getter). */
    Iterable<Entity> entitiesForQuery();

    List<? extends Player> players();

    /**
     * Minecraft's Level also adds the parts of multipart entities, such as the ender dragon's,
     * that pass the box and predicate; this stub returns only whole entities, found by scanning
     * everything entitiesForQuery yields.
     */
    default List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> list = new ArrayList<>();
        for (Entity entity : entitiesForQuery()) {
            if (entity != except && entity.m_20191_().m_82381_(box) && predicate.test(entity)) {
                list.add(entity);
            }
        }
        return list;
    }

    default List<Entity> m_45933_(@Nullable Entity except, AABB box) {
        return getEntities(except, box, entity -> !entity.m_5833_());
    }

    default <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (Entity entity : entitiesForQuery()) {
            if (type.isInstance(entity) && entity.m_20191_().m_82381_(box)) {
                T t = type.cast(entity);
                if (predicate.test(t)) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, entity -> !entity.m_5833_());
    }

    /** A negative distance means any distance. */
    @Nullable
    default Player m_5788_(double x, double y, double z, double distance, @Nullable Predicate<Entity> predicate) {
        Player nearest = null;
        double best = -1.0D;
        for (Player player : players()) {
            if (predicate != null && !predicate.test(player)) {
                continue;
            }
            double d = player.m_20275_(x, y, z);
            if ((distance < 0.0D || d < distance * distance) && (best == -1.0D || d < best)) {
                best = d;
                nearest = player;
            }
        }
        return nearest;
    }

    @Nullable
    default <T extends LivingEntity> T m_45982_(List<? extends T> entities, TargetingConditions conditions, @Nullable LivingEntity source, double x, double y, double z) {
        T nearest = null;
        double best = -1.0D;
        for (T entity : entities) {
            if (conditions.m_26885_(source, entity)) {
                double d = entity.m_20275_(x, y, z);
                if (best == -1.0D || d < best) {
                    best = d;
                    nearest = entity;
                }
            }
        }
        return nearest;
    }
}
