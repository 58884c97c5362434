/*
 * Goal that runs while the mob has a target passing m_6084_ within 200 blocks. Each tick it points
 * the mob's look control at the target, sets the mob's position to the target's, and calls m_7327_
 * on it. m_8056_ and m_8041_ set the mob's m_21561_ flag to true and false around the run.
 */
package net.pririnor.finalmod.entities.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class PririnorTeleportGoal extends Goal {
    protected final PathfinderMob mob;

    public PririnorTeleportGoal(PathfinderMob mob) {
        this.mob = mob;
        // Claiming MOVE and LOOK stops other goals that use those flags from running alongside
        // this one.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // The check compares squared distances, so 200 blocks becomes 40000 and no square root is
        // needed.
        LivingEntity target = mob.m_5448_();
        if (target == null || !target.m_6084_()) {
            return false;
        }
        // 目标在200格以内时
        return mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()) < (200.0 * 200.0);
    }

    @Override
    public void m_8056_() {
        mob.m_21561_(true);
    }

    @Override
    public void m_8041_() {
        mob.m_21561_(false);
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        // m_8037_ checks for null again because the target can be cleared after m_8036_ passed.
        if (target == null) return;

        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);

        // 传送到目标身边
        mob.m_20219_(target.f_19825_);

        mob.m_7327_(target);
    }

}
