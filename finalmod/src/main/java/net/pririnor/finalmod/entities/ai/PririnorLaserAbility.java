/*
 * Laser ability. Over 100 ticks it turns the Pririnor through a full circle of yaw from where it
 * faced at start(). Each tick shares one start point and one direction between two passes: a
 * particle ring pass, and a damage pass that breaks blocks and kills living entities along the
 * beam. Both passes act only on a ServerLevel. start() and end() play sounds at the mob, and the
 * ability needs a 1% roll per eligible update after a 200-tick cooldown.
 */
package net.pririnor.finalmod.entities.ai;

import java.util.List;

import net.pririnor.finalmod.entities.Pririnor;
import net.pririnor.finalmod.utils.Core;
import net.pririnor.finalmod.utils.entities.Checker;
import net.pririnor.finalmod.utils.entities.EntityKiller;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class PririnorLaserAbility extends PririnorAbility {

    /**
     * The yaw captured in start(), so the sweep is measured from where the mob was facing.
     */
    private float startYaw;
    /**
     * This is the half-width of the cube carved at each beam step and the base size of the hit
     * box.
     */
    public static final int radius = 3;

    public PririnorLaserAbility(Pririnor entity) {
        super(entity, 100, 200);
    }

    @Override
    protected boolean canStart() {
        return super.canStart() && Core.random.nextFloat() < 0.01;
    }

    @Override
    public void start() {
        super.start();
        startYaw = mob.m_146908_();
        mob.m_9236_().m_5594_(null,
                mob.m_20183_(),
                SoundEvents.f_11736_,
                SoundSource.HOSTILE,
                Float.MAX_VALUE, 1.0f);
    }

    @Override
    protected void tick() {
        super.tick();
        // The yaw advances 360/maxTicks degrees per tick: with 100 ticks that is 3.6 degrees,
        // reaching startYaw + 356.4 at abilityTicks 99.
        float currentYaw = startYaw + (360f / maxTicks) * abilityTicks;
        mob.m_146922_(currentYaw);

        // Both passes get the same start and direction, so particles and damage line up.
        Vec3 lookVec = Vec3.m_82498_(40, currentYaw);
        Vec3 start = mob.m_146892_();

        renderLaserBeam(start, lookVec);
        performLaserBeam(start, lookVec);
    }

    private void performLaserBeam(Vec3 start, Vec3 direction) {
        if (!(mob.f_19853_ instanceof ServerLevel level))
            return;

        Vec3 currentPos = start;
        // Each step adds twice the direction vector while d grows by 4, so the loop always takes
        // 75 steps, covering 150 direction lengths.
        Vec3 step = direction.m_82490_(2.0);

        for (double d = 0; d < 300; d += 4) {
            currentPos = currentPos.m_82549_(step);
            BlockPos pos = BlockPos.m_274561_(currentPos.f_82479_, currentPos.f_82480_, currentPos.f_82481_);
            // Each range runs from -radius to radius-1, so every step visits a 6x6x6 cube with one
            // more block on the negative side of pos.
            for (int x = -radius; x < radius; x++) {
                for (int y = -radius; y < radius; y++) {
                    for (int z = -radius; z < radius; z++) {
                        BlockPos pos2 = pos.m_7918_(x, y, z);
                        // Blocks for which m_46859_ returns true are left untouched.
                        if (!level.m_46859_(pos2))
                            level.m_7740_(pos2, false, mob, 1);
                    }
                }
            }

            // The block box at pos is grown by 3.5 on each side, so it spans 8 blocks per axis.
            AABB area = new AABB(pos).m_82400_(radius + 0.5);
            // Entities flagged by Checker.isFinalEntity, or failing m_6084_, are filtered out
            // before EntityKiller.kill.
            List<LivingEntity> targets = level.m_6443_(
                    LivingEntity.class,
                    area,
                    e -> !Checker.isFinalEntity(e) && e.m_6084_()
            );

            for (LivingEntity target : targets) {
                EntityKiller.kill(target, mob);
            }
        }
    }

    private void renderLaserBeam(Vec3 start, Vec3 direction) {
        if (!(mob.f_19853_ instanceof ServerLevel level))
            return;

        Vec3 currentPos = start;
        // The particles step one direction length at a time for 300 steps, so they trace twice the
        // distance the damage pass covers.
        Vec3 step = direction.m_82490_(1.0);

        Vec3 normalDir = direction.m_82541_();
        // The helper axis switches to x when the beam's normalized y component is 0.999 or more in
        // magnitude, so it never lies along the beam when u and v are built from it.
        Vec3 helper = Math.abs(normalDir.f_82480_) < 0.999 ? new Vec3(0, 1, 0) : new Vec3(1, 0, 0);
        Vec3 u = normalDir.m_82537_(helper).m_82541_();
        Vec3 v = normalDir.m_82537_(u).m_82541_();

        for (double d = 0; d < 300; d += 1.0) {
            currentPos = currentPos.m_82549_(step);

            // Eight points at 45-degree steps on a circle of radius 2 in the u-v plane ring each
            // beam point, which makes 2400 particles per tick over 300 points.
            for (int i = 0; i < 8; i++) {
                double angle = (2 * Math.PI * i) / 8;
                Vec3 offset = u.m_82490_(2.0 * Math.cos(angle))
                        .m_82549_(v.m_82490_(2.0 * Math.sin(angle)));
                Vec3 particlePos = currentPos.m_82549_(offset);

                level.m_8767_(ParticleTypes.f_123810_,
                        particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_,
                        1, 0, 0, 0, 0);
            }
        }
    }

    @Override
    public void end() {
        super.end();
        mob.m_9236_().m_5594_(null,
                mob.m_20183_(),
                SoundEvents.f_11738_,
                SoundSource.HOSTILE,
                Float.MAX_VALUE, 1.0f);
    }
}
