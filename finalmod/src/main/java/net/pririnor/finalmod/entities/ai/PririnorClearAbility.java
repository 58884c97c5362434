/*
 * Clear ability. Over 30 ticks it lifts the Pririnor and spawns lightning bolts at random points
 * around it; when it ends on a server level, it passes every entity in Core.getEntities for the
 * level to EntityKiller.kill. It may start only after its 150-tick cooldown (75 for the first
 * attempt), and only while no other ability runs.
 */
package net.pririnor.finalmod.entities.ai;

import java.util.Set;

import net.pririnor.finalmod.Registries;
import net.pririnor.finalmod.entities.Pririnor;
import net.pririnor.finalmod.entities.FinalLightningBolt;
import net.pririnor.finalmod.utils.Core;
import net.pririnor.finalmod.utils.entities.EntityKiller;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class PririnorClearAbility extends PririnorAbility {


    public PririnorClearAbility(Pririnor entity) {
        super(entity, 30, 150);
    }

    @Override
    protected boolean canStart() {
        // A 0.005 chance per eligible update means about 200 updates on average before a start.
        return super.canStart() && Core.random.nextFloat() < 0.005;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void end() {
        super.end();
        Set<Entity> entities = Core.getEntities(mob.f_19853_);
        // Kills happen only on a ServerLevel; elsewhere end() only resets the timers.
        if (mob.f_19853_ instanceof ServerLevel) {
            for (Entity entity : entities) {
                EntityKiller.kill(entity, mob);
            }
        }
    }

    @Override
    public void tick() {
        super.tick();
        mob.m_246865_(new Vec3(0, 0.1, 0));

        Set<Entity> entities = Core.getEntities(mob.f_19853_);

        // The entity count is clamped to 5..15 and divided by maxTicks 30, giving a per-tick
        // strike chance of about 0.17 to 0.5; for example, 10 entities gives 10/30 ≈ 0.33.
        double meteoriteRate = (double) Mth.m_14045_(entities.size(), 5, 15) / maxTicks;
        if (Core.random.nextDouble() >= meteoriteRate)
            return;

        FinalLightningBolt lightningboltentity = Registries.FINAL_LIGHTNING_BOLT.get().m_20615_(mob.f_19853_);
        if (lightningboltentity != null) {
            // The bolt is offset -64..64 blocks on x and z from f_19826_, and 10 blocks down.
            lightningboltentity.m_20219_(Vec3.m_82539_(mob.f_19826_.m_7918_(
                    Core.random.nextInt(129) - 64,
                    -10,
                    Core.random.nextInt(129) - 64
            )));
            lightningboltentity.visualOnly = false;
            mob.f_19853_.m_7967_(lightningboltentity);
        }
    }
}
