/*
 * Replaces the vanilla explosion with a ray cast over 4096 evenly spread directions, a damage pass
 * over twice the block radius, and a pass that breaks blocks and can place fire. m_46061_ must run
 * first: it fills toBlow with the distinct positions the rays can break and records pushed players
 * in hitPlayers. m_46075_ then plays sound and particles, calls onBlockExploded on each non-air
 * queued position in shuffled order, and, when the fire flag is set, places fire or other blocks
 * on the cleared spots. When the damage source is null, entities in range go to EntityKiller.kill
 * instead of taking damage and knockback.
 */
package net.pririnor.finalmod.misc;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.pririnor.finalmod.utils.entities.EntityKiller;
import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.ProtectionEnchantment;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.Nullable;

public class BigExplosion extends Explosion {

    private final Level level;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final boolean fire;
    @Nullable
    private final Entity source;
    @Nullable
    private final DamageSource damageSource;
    private final ExplosionDamageCalculator damageCalculator;
    //TIP Используется вместо коллекции toBlow класса Explosion.
    private final ObjectArrayList<BlockPos> toBlow = new ObjectArrayList<>();
    /**
     * Filled in m_46061_ with each player that passes the player checks there, mapped to the
     * knockback vector it received; m_46078_ returns it.
     */
    private final Map<Player, Vec3> hitPlayers = Maps.newHashMap();
    private final Vec3 position;
    /**
     * Used for particle placement and fire placement, while ray force, sound pitch and the shuffle
     * use the level's random source.
     */
    private final RandomSource random = RandomSource.m_216327_();

    public BigExplosion(Level pLevel, @Nullable Entity pSource, @Nullable DamageSource pDamageSource, double pToBlowX, double pToBlowY, double pToBlowZ, float pRadius, boolean pFire, BlockInteraction pBlockInteraction)
    {
        // The superclass gets false for its fire flag and a null calculator; fire placement and
        // block resistance come from this class's own fields instead.
        super(pLevel, pSource, pDamageSource, null, pToBlowX, pToBlowY, pToBlowZ, pRadius, false, pBlockInteraction);
        this.level = pLevel;
        this.source = pSource;
        this.damageSource = pDamageSource;
        this.radius = pRadius;
        this.fire = pFire;
        this.x = pToBlowX;
        this.y = pToBlowY;
        this.z = pToBlowZ;
        // Defers to the default resistance and clamps any present value to [0, 0.5], so one block
        // costs a ray step at most (0.5 + 0.3) * 0.3 = 0.24 force; an empty result stays empty.
        this.damageCalculator = new ExplosionDamageCalculator() {
            @Override
            public Optional<Float> m_6617_(Explosion pExplosion, BlockGetter pReader, BlockPos pPos, BlockState pBlockState, FluidState pFluidState)
            {
                Optional<Float> optional = super.m_6617_(pExplosion, pReader, pPos, pBlockState, pFluidState);
                return optional.map(f -> Mth.m_14036_(f, 0F, 0.5F));
            }
        };
        this.position = new Vec3(x, y, z);
    }

    /**
     * Builds a golden-angle spiral of unit vectors: y runs evenly from 1 down to -1, the ring
     * radius sqrt(1 - y*y) keeps each point on the unit sphere, and each point turns one golden
     * angle past the last. For 3 points this gives (0, 1, 0), about (-0.737, 0, 0.675), and (0,
     * -1, 0).
     */
    private static List<Vec3> generateUniformDirections(int numPoints)
    {
        List<Vec3> directions = new ObjectArrayList<>(numPoints);
        double phi = Math.PI * (3.0 - Math.sqrt(5.0)); // "Золотой угол"

        for (int i = 0; i < numPoints; i++)
        {
            double y = 1.0 - (double) i / (numPoints - 1) * 2.0; // Равномерное распределение по Y
            double radius = Math.sqrt(1.0 - y * y); // Радиус на текущей высоте (Y)
            double theta = phi * i; // Угол вдоль органичного радиуса

            double x = Math.cos(theta) * radius;
            double z = Math.sin(theta) * radius;

            directions.add(new Vec3(x, y, z));
        }

        return directions;
    }

    /**
     * 16 * 16 * 16 = 4096 directions, computed once when the class loads and shared by every
     * explosion.
     */
    private static final List<Vec3> UNIFORM_DIRECTIONS = generateUniformDirections(16 * 16 * 16);
    @Override
    public void m_46061_()
        {
            this.level.m_220400_(this.source, GameEvent.f_157812_, this.position);
            // A set, because neighbouring rays often cross the same block and each position should
            // be queued once.
            Set<BlockPos> set = Sets.newHashSet();

            for (Vec3 direction : UNIFORM_DIRECTIONS)
            {
                float stepSize = 0.3F;
                // Each ray starts with radius * (0.7 + 0.6 * a draw from the level random); with
                // radius 10 and a draw of 0.5 the force is 10.
                float genRandForce = radius * (0.7F + level.f_46441_.m_188501_() * 0.6F);
                double x = this.x;
                double y = this.y;
                double z = this.z;
                // Rays advance 0.3 blocks per step along the unit direction.
                double stepX = direction.f_82479_ * stepSize;
                double stepY = direction.f_82480_ * stepSize;
                double stepZ = direction.f_82481_ * stepSize;

                // Проверяем блоки на пути луча (Ray tracing)
                while(genRandForce > 0.0F)
                {
                    BlockPos blockPos = BlockPos.m_274561_(x, y, z);
                    BlockState blockState = this.level.m_8055_(blockPos);
                    FluidState fluidState = this.level.m_6425_(blockPos);

                    // The ray stops at the first position that fails the level's m_46739_ check,
                    // without queuing it.
                    if (!this.level.m_46739_(blockPos))
                    {
                        break;
                    }

                    // Определяем сопротивление взрыва блока
                    Optional<Float> optional = this.damageCalculator.m_6617_(this, this.level, blockPos, blockState, fluidState);
                    if (optional.isPresent())
                    {
                        // Resistance costs (resistance + 0.3) * 0.3 force per step, between 0.09
                        // and 0.24 after the clamp.
                        genRandForce -= (optional.get() + stepSize) * stepSize;
                    }

                    // Если силы все еще позволяют разрушить блок
                    if (genRandForce > 0.0F && this.damageCalculator.m_6714_(this, this.level, blockPos, blockState, genRandForce))
                    {
                        set.add(blockPos);
                    }

                    // Переходим к следующей точке на пути луча
                    x += stepX;
                    y += stepY;
                    z += stepZ;
                    // If the calculator returns no value, only this fixed cost applies: force 10
                    // then lasts 45 steps, about 13.5 blocks.
                    genRandForce -= 0.22500001F; // Ослабляем "силу" луча
                }
            }
            this.toBlow.addAll(set);
            // Entities are gathered and damaged within twice the block radius.
            float entityRadius = this.radius * 2.0F;

            // The search box is padded by one block on each side and floored to whole coordinates.
            int minX = Mth.m_14107_(this.x - entityRadius - 1.0D);
            int maxX = Mth.m_14107_(this.x + entityRadius + 1.0D);
            int minY = Mth.m_14107_(this.y - entityRadius - 1.0D);
            int maxY = Mth.m_14107_(this.y + entityRadius + 1.0D);
            int minZ = Mth.m_14107_(this.z - entityRadius - 1.0D);
            int maxZ = Mth.m_14107_(this.z + entityRadius + 1.0D);
            List<Entity> list = this.level.m_45933_(this.source, new AABB(minX, minY, minZ, maxX, maxY, maxZ));
            // Forge listeners receive the list before any damage, so entities they remove from it
            // are not hit.
            ForgeEventFactory.onExplosionDetonate(this.level, this, list, entityRadius);

            for(Entity entity : list) {
                // Entities for which m_6128_ returns true are skipped entirely.
                if (!entity.m_6128_()) {
                        // This is the distance to the entity divided by entityRadius, so it is 0 at
                        // the centre and 1 at the edge of the damage sphere. Entities with a value
                        // above 1 are skipped.
                        double distanceBySphere = Math.sqrt(entity.m_20238_(this.position)) / entityRadius;
                        if (distanceBySphere <= 1.0D) {
                                // Without a damage source, every entity inside the sphere is
                                // handed to EntityKiller.kill, with no damage roll, knockback or
                                // player record.
                                if (damageSource == null) EntityKiller.kill(entity, this.source);
                                else {
                                    double dx = entity.m_20185_() - this.x;
                                    // PrimedTnt is measured from m_20186_; other entities from
                                    // m_20188_.
                                    double dy = ((entity instanceof PrimedTnt ? entity.m_20186_() : entity.m_20188_()) - this.y);
                                    double dz = entity.m_20189_() - this.z;
                                    double dDistance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                                    // An entity exactly at the centre has no direction, so it
                                    // takes neither damage nor knockback.
                                    if (dDistance != 0.0D) {
                                        dx /= dDistance;
                                        dy /= dDistance;
                                        dz /= dDistance;
                                        double seenPercent = m_46064_(this.position, entity);
                                        // With seenPercent 1, an entity 6 blocks away inside
                                        // entityRadius 8 has distanceBySphere 0.75 and impact
                                        // 0.25.
                                        double impact = (1.0D - distanceBySphere) * seenPercent;

                                        // For example, with impact = 0.5 and entityRadius = 8, the
                                        // damage is (0.25 + 0.5) / 2 * 7 * 8 + 1 = 22.
                                        entity.m_6469_(this.damageSource, (int) ((impact * impact + impact) / 2.0D * 7.0D * entityRadius + 1.0D));
                                        // Living entities get a knockback scale from
                                        // ProtectionEnchantment.m_45135_; others are pushed by
                                        // impact itself.
                                        double knockbackScale;
                                        if (entity instanceof LivingEntity livingEntity) {
                                            knockbackScale = ProtectionEnchantment.m_45135_(livingEntity, impact);
                                        } else {
                                            knockbackScale = impact;
                                        }
                                        Vec3 knockback = new Vec3(dx * knockbackScale, dy * knockbackScale, dz * knockbackScale);
                                        // Knockback is added to the current motion, not
                                        // substituted for it.
                                        entity.m_20256_(entity.m_20184_().m_82549_(knockback));
                                        if (entity instanceof Player player) {
                                            if (!player.m_5833_() && (!player.m_7500_() || !player.m_150110_().f_35935_)) {
                                                // The vector recorded is the same one just added to
                                                // the player's motion.
                                                this.hitPlayers.put(player, knockback);
                                            }
                                        }
                                    }
                            }
                        }
                    }
            }
        }

    /**
     * Picks a random direction by normalising a random vector from the cube, then a distance of
     * cbrt(draw) * radius, which pushes points toward the edge so they spread through the volume.
     * Nothing spawns if that block fails the m_60795_ check.
     */
    public void newParticle (){
        Vec3 direction = new Vec3(random.m_188501_() * 2.0f - 1.0f, random.m_188501_() * 2.0f - 1.0f, random.m_188501_() * 2.0f - 1.0f).m_82541_();
        float cbrtRandomized = (float) Math.cbrt(random.m_188501_());
        Vec3 vec = direction.m_82490_(cbrtRandomized * radius);
        Vec3 pos = position.m_82549_(vec);
        boolean air = level.m_8055_(BlockPos.m_274446_(pos)).m_60795_();
        if (air)
        {
            // Particles nearer the centre can move faster: with cbrt 0.9 and both factors 1 the
            // speed is 0.5 / 1.0 + 0.3 = 0.8, with cbrt 0.1 it is 0.5 / 0.2 + 0.3 = 2.8.
            float speed = 0.5f / (cbrtRandomized + 0.1f) * random.m_188501_() * random.m_188501_() + 0.3f;
            boolean poof = random.m_188499_();
            ParticleOptions particleOptions = poof ? ParticleTypes.f_123759_ : ParticleTypes.f_123744_;
            // The poof particle is placed at half the distance from the centre, and the flame at
            // the full distance.
            Vec3 pos2 = position.m_82549_(vec.m_82490_(poof ? 0.5d : 1d));
            Vec3 vel = direction.m_82490_(speed);
            level.m_7106_(particleOptions, pos2.m_7096_(), pos2.m_7098_(), pos2.m_7094_(), vel.m_7096_(), vel.m_7098_(), vel.m_7094_());
        }
    }

    @Override
    public void m_46075_(boolean particles)
    {
        // The sound is played only when the level's f_46443_ flag is set.
        if (this.level.f_46443_)
        {
            // Pitch is (1 + 0.2 * (a - b)) * 0.7 for two level draws; draws 0.6 and 0.1 give 0.77.
            this.level.m_7785_(this.x, this.y, this.z, SoundEvents.f_11913_, SoundSource.BLOCKS, Float.MAX_VALUE, (1.0F + (this.level.f_46441_.m_188501_() - this.level.f_46441_.m_188501_()) * 0.2F) * 0.7F, false);
        }

        boolean interactsWithBlocks = m_254884_();
        if (particles)
        {
            // The first particle type needs radius 2 or more and an explosion that affects blocks;
            // otherwise the second is used.
            if (this.radius >= 2.0F && interactsWithBlocks)
            {
                this.level.m_7106_(ParticleTypes.f_123812_, this.x, this.y, this.z, 1.0D, 0.0D, 0.0D);
            }
            else {
                this.level.m_7106_(ParticleTypes.f_123813_, this.x, this.y, this.z, 1.0D, 0.0D, 0.0D);
            }

            // Radius 12 or more adds one newParticle call per started unit of radius, e.g. 13
            // calls for radius 12.5.
            if (this.radius >= 12.0F)
            {
                for (int i = 0; i < this.radius; i++)
                {
                    newParticle();
                }
            }
        }

        if (interactsWithBlocks)
        {
            //Перемешиваем список блоков
            Util.m_214673_(this.toBlow, this.level.f_46441_);
            for (BlockPos blockpos : toBlow)
            {
                BlockState blockstate = this.level.m_8055_(blockpos);
                // Positions already air are skipped; each other block handles its own removal
                // through onBlockExploded.
                if (!blockstate.m_60795_())
                {

                    // The m_6180_ and m_7238_ calls must stay paired around onBlockExploded.
                    this.level.m_46473_().m_6180_("explosion_blocks");
                    blockstate.onBlockExploded(this.level, blockpos, this);

                    this.level.m_46473_().m_7238_();
                }
            }
        }
        // Runs after the block pass over the same positions, so it sees blocks that were just
        // removed.
        if (fire) {
            for (BlockPos blockpos : toBlow)
            {
                // A spot qualifies only if it is air now, the random boolean comes out false, and
                // the block below passes m_60804_.
                if (this.level.m_8055_(blockpos).m_60795_() && !random.m_188499_() && this.level.m_8055_(blockpos.m_7495_()).m_60804_(level, blockpos.m_7495_()))
                {
                    // Below 0.8 places BaseFireBlock's state for the spot; otherwise a fresh draw
                    // below 0.5 places Blocks.f_49991_, else the last branch places
                    // Blocks.f_50080_, since any draw below 1 passes.
                    if (random.m_188501_() < 0.8)
                    {
                        level.m_46597_(blockpos, BaseFireBlock.m_49245_(level, blockpos));
                    }
                    else if (random.m_188501_() < 0.5 && level.m_8055_(blockpos).m_60795_())
                    {
                        level.m_46597_(blockpos, Blocks.f_49991_.m_49966_());
                    }
                    else if (random.m_188501_() < 1F && level.m_8055_(blockpos).m_60795_())
                    {
                        level.m_46597_(blockpos, Blocks.f_50080_.m_49966_());
                    }
                }
            }
        }
    }
    @Override
    public DamageSource m_46077_() {
        return super.m_46077_();
    }
    public Map<Player, Vec3> m_46078_() {
        // Returns the live map, so callers see and can change the recorded entries.
        return this.hitPlayers;
    }

    @Nullable
    @Override
    public LivingEntity m_252906_() {
        return super.m_252906_();
    }

    @Nullable
    @Override
    public Entity m_253049_() {
        return super.m_253049_();
    }

    public void m_46080_() {
        // Clearing between m_46061_ and m_46075_ leaves nothing to break or set on fire.
        this.toBlow.clear();
    }

    public List<BlockPos> m_46081_() {
        // Returns the backing list itself; m_46075_ shuffles this same list in place.
        return this.toBlow;
    }

    public Vec3 getPosition() {
        return position;
    }

    @Nullable
    @Override
    public Entity getExploder() {
        return super.getExploder();
    }
}
