// Stand-in for Minecraft's net.minecraft.world.level.Explosion (plain, for the finalmod tests).
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import org.jetbrains.annotations.Nullable;

public class Explosion {
    private final Level level;
    @Nullable
    private final Entity source;
    private final DamageSource damageSource;
    private final ExplosionDamageCalculator damageCalculator;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final boolean fire;
    private final BlockInteraction blockInteraction;
    private final ObjectArrayList<BlockPos> toBlow = new ObjectArrayList<>();
    private final Map<Player, Vec3> hitPlayers = new HashMap<>();

    public Explosion(Level level, @Nullable Entity source, @Nullable DamageSource damageSource, @Nullable ExplosionDamageCalculator damageCalculator,
                     double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
        this.level = level;
        this.source = source;
        this.damageSource = damageSource != null ? damageSource : new DamageSource("explosion", source, source instanceof LivingEntity ? source : null);
        this.damageCalculator = damageCalculator != null ? damageCalculator : new ExplosionDamageCalculator();
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.fire = fire;
        this.blockInteraction = blockInteraction;
    }

    /** Share of the straight line from the centre to the entity that no block stops (1 or 0). */
    public static float m_46064_(Vec3 center, Entity entity) {
        // Minecraft returns the share of rays, cast from a grid over the entity's box, that reach
        // the centre; this stub walks one line in quarter-block steps to the entity's position,
        // skipping both end blocks, so it gives only 0 or 1.
        Level level = entity.m_9236_();
        double dx = entity.m_20185_() - center.f_82479_, dy = entity.m_20186_() - center.f_82480_, dz = entity.m_20189_() - center.f_82481_;
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        BlockPos start = BlockPos.m_274561_(center.f_82479_, center.f_82480_, center.f_82481_);
        BlockPos end = BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        for (double t = 0.0D; t < length; t += 0.25D) {
            double f = t / length;
            BlockPos pos = BlockPos.m_274561_(center.f_82479_ + dx * f, center.f_82480_ + dy * f, center.f_82481_ + dz * f);
            if (!pos.equals(start) && !pos.equals(end) && !level.m_8055_(pos).m_60795_()) {
                return 0.0F;
            }
        }
        return 1.0F;
    }

    /** Blocks within the radius whose resistance the remaining force overcomes; entities within twice the radius are hurt. */
    public void m_46061_() {
        level.m_220400_(source, GameEvent.f_157812_, new Vec3(x, y, z));
        Set<BlockPos> set = new LinkedHashSet<>();
        int r = (int) Math.ceil(radius);
        BlockPos center = BlockPos.m_274561_(x, y, z);
        // Minecraft casts randomly weakened rays outward, and each block's resistance drains the
        // rest of its ray; here each block in the sphere is tested alone, with power radius minus
        // distance and no randomness.
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    if (dist > radius || !level.m_46739_(pos)) {
                        continue;
                    }
                    BlockState state = level.m_8055_(pos);
                    float power = radius - (float) dist;
                    Optional<Float> resistance = damageCalculator.m_6617_(this, level, pos, state, level.m_6425_(pos));
                    if (resistance.isPresent()) {
                        power -= (resistance.get() + 0.3F) * 0.3F;
                    }
                    if (power > 0.0F && !state.m_60795_() && damageCalculator.m_6714_(this, level, pos, state, power)) {
                        set.add(pos);
                    }
                }
            }
        }
        toBlow.addAll(set);

        float diameter = radius * 2.0F;
        List<Entity> list = level.m_45933_(source, new AABB(x - diameter - 1.0D, y - diameter - 1.0D, z - diameter - 1.0D,
                x + diameter + 1.0D, y + diameter + 1.0D, z + diameter + 1.0D));
        ForgeEventFactory.onExplosionDetonate(level, this, list, diameter);
        Vec3 centre = new Vec3(x, y, z);
        for (Entity entity : list) {
            if (entity.m_6128_()) {
                continue;
            }
            double distance = Math.sqrt(entity.m_20238_(centre)) / diameter;
            if (distance > 1.0D) {
                continue;
            }
            double dx = entity.m_20185_() - x, dy = entity.m_20186_() - y, dz = entity.m_20189_() - z;
            double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (length == 0.0D) {
                continue;
            }
            double impact = (1.0D - distance) * m_46064_(centre, entity);
            entity.m_6469_(damageSource, (float) ((int) ((impact * impact + impact) / 2.0D * 7.0D * diameter + 1.0D)));
            Vec3 push = new Vec3(dx / length * impact, dy / length * impact, dz / length * impact);
            entity.m_20256_(entity.m_20184_().m_82549_(push));
            if (entity instanceof Player player && !player.m_5833_()) {
                hitPlayers.put(player, push);
            }
        }
    }

    /** Removes the collected blocks (Forge's onBlockExploded) and, with the fire flag, sets fire on cleared spots above solid blocks. */
    public void m_46075_(boolean spawnParticles) {
        if (level.f_46443_) {
            level.m_7785_(x, y, z, SoundEvents.f_11913_, SoundSource.BLOCKS, 4.0F, 0.7F, false);
        }
        boolean interacts = m_254884_();
        if (spawnParticles) {
            level.m_7106_(radius >= 2.0F && interacts ? ParticleTypes.f_123812_ : ParticleTypes.f_123813_, x, y, z, 1.0D, 0.0D, 0.0D);
        }
        if (interacts) {
            // Minecraft shuffles this list and gathers and spawns each block's drops; this stub
            // calls onBlockExploded in list order and spawns no drops.
            for (BlockPos pos : toBlow) {
                BlockState state = level.m_8055_(pos);
                if (!state.m_60795_()) {
                    level.m_46473_().m_6180_("explosion_blocks");
                    state.onBlockExploded(level, pos, this);
                    level.m_46473_().m_7238_();
                }
            }
        }
        if (fire) {
            for (BlockPos pos : toBlow) {
                // Minecraft lights only a random one in three of these spots.
                if (level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7495_()).m_60804_(level, pos.m_7495_())) {
                    level.m_46597_(pos, BaseFireBlock.m_49245_(level, pos));
                }
            }
        }
    }

    public boolean m_254884_() {
        return blockInteraction != BlockInteraction.KEEP;
    }

    public DamageSource m_46077_() {
        return damageSource;
    }

    public Map<Player, Vec3> m_46078_() {
        return hitPlayers;
    }

    @Nullable
    public LivingEntity m_252906_() {
        // Minecraft also returns the owner of primed TNT, or a projectile's owner when that owner
        // is living.
        return source instanceof LivingEntity living ? living : null;
    }

    @Nullable
    public Entity m_253049_() {
        return source;
    }

    public void m_46080_() {
        toBlow.clear();
    }

    public List<BlockPos> m_46081_() {
        return toBlow;
    }

    public Vec3 getPosition() {
        return new Vec3(x, y, z);
    }

    @Nullable
    public Entity getExploder() {
        return source;
    }

    public enum BlockInteraction {
        KEEP,
        DESTROY,
        DESTROY_WITH_DECAY
    }
}
