/*
 * Throw ability. For 60 ticks it passes a (0, 0.1, 0) vector to m_246865_ on every entity in
 * Core.getEntities that Checker.isFinalEntity does not flag. When it ends on a server level, each
 * entity in the set gets its own power-4 block-destroying BigExplosion at its coordinates. Any
 * entity that still passes m_6084_ after its blast then goes to EntityKiller.kill. start() calls
 * m_6674_ with the main hand, and the ability needs a 0.5% roll per eligible update after a
 * 150-tick cooldown.
 */
package net.pririnor.finalmod.entities.ai;

import java.util.Set;

import net.pririnor.finalmod.entities.Pririnor;
import net.pririnor.finalmod.misc.BigExplosion;
import net.pririnor.finalmod.utils.Core;
import net.pririnor.finalmod.utils.entities.Checker;
import net.pririnor.finalmod.utils.entities.EntityKiller;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.phys.Vec3;

public class PririnorThrowAbility extends PririnorAbility {


    public PririnorThrowAbility(Pririnor entity) {
        super(entity, 60, 150);
    }

    @Override
    protected boolean canStart() {
        // 0.005 per eligible update means about 200 updates on average before a start.
        return super.canStart() && Core.random.nextFloat() < 0.005;
    }

    @Override
    public void start() {
        super.start();
        mob.m_6674_(InteractionHand.MAIN_HAND);
    }

    @Override
    public void end() {
        super.end();
        Set<Entity> entities = Core.getEntities(mob.f_19853_);
        if (mob.f_19853_ instanceof ServerLevel) {
            for (Entity entity : entities) {
                // Each explosion uses the entity it is placed at as its source, so flagged
                // entities are included here too.
                BigExplosion explosion = new BigExplosion(entity.m_9236_(),
                        entity,
                        null,
                        entity.m_20185_(),
                        entity.m_20186_(),
                        entity.m_20189_(),
                        4,
                        true,
                        Explosion.BlockInteraction.DESTROY);
                explosion.m_46061_();
                explosion.m_46075_(true);

                // The m_6084_ check runs after that entity's blast, so only entities still passing
                // it are handed on.
                if (entity.m_6084_())
                    EntityKiller.kill(entity, mob);
            }
        }
    }

    @Override
    public void tick() {
        super.tick();
        Set<Entity> entities = Core.getEntities(mob.f_19853_);
        for (Entity e : entities) {
            // Over 60 ticks each unflagged entity receives 60 of these 0.1 additions, 6 in total
            // along y.
            if (!Checker.isFinalEntity(e))
                e.m_246865_(new Vec3(0, 0.1, 0));
        }

    }
}
