/*
 * Explosion ability with maxTicks 1 and a 500-tick cooldown, so each start produces one tick() and
 * then ends. That tick builds a BigExplosion at the mob's coordinates with block destruction and
 * power from 50 up to 100, then calls m_46061_ and m_46075_(true) on it.
 */
package net.pririnor.finalmod.entities.ai;

import net.pririnor.finalmod.entities.Pririnor;
import net.pririnor.finalmod.misc.BigExplosion;
import net.pririnor.finalmod.utils.Core;
import net.minecraft.world.level.Explosion;

public class PririnorExplosionAbility extends PririnorAbility {
    public PririnorExplosionAbility(Pririnor entity) {
        super(entity, 1, 500);
    }

    @Override
    protected boolean canStart() {
        // A 5% chance per eligible update means about 20 updates on average before a start.
        return super.canStart() && Core.random.nextFloat() < 0.05;
    }

    @Override
    protected void tick() {
        super.tick();
        if (abilityTicks == 0 || Core.random.nextFloat() < 0.04) {
            System.out.println("tick explode!!!!!!!!!!!!!!!!!!");
            Explosion explosion = new BigExplosion(mob.m_9236_(),
                    mob,
                    null,
                    mob.m_20185_(),
                    mob.m_20186_(),
                    mob.m_20189_(),
                    50 + Core.random.nextFloat() * 50,
                    true,
                    Explosion.BlockInteraction.DESTROY);
            explosion.m_46061_();
            explosion.m_46075_(true);
        }
    }
}
