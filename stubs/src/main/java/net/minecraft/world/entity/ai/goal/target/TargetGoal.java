// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.TargetGoal (plain, for the finalmod tests).
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    @Nullable
    protected LivingEntity targetMob;

    protected TargetGoal(Mob mob) {
        this.mob = mob;
    }

    @Override
    public boolean canContinueToUse() {
        // Unlike Minecraft, the target is kept without any team, follow-range or line-of-sight
        // check.
        LivingEntity target = mob.m_5448_() != null ? mob.m_5448_() : targetMob;
        return target != null && mob.m_6779_(target);
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(targetMob);
    }

    @Override
    public void m_8041_() {
        mob.m_6710_(null);
        targetMob = null;
    }
}
