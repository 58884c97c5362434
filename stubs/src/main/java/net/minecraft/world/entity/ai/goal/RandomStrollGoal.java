// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RandomStrollGoal (plain, for the finalmod tests).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

// Walks in a straight line to a random point within 10 blocks; no path finding.
public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected final int interval;
    protected Vec3 wanted;
    private int walkTicks;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this(mob, speedModifier, 120);
    }

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.interval = interval;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        return mob.f_19796_.m_188503_(interval) == 0;
    }

    @Override
    public boolean canContinueToUse() {
        return wanted != null && walkTicks < 100 && mob.m_20238_(wanted) > 0.25D;
    }

    @Override
    public void m_8056_() {
        // Only x and z are randomised here; Minecraft's stroll also picks a height up to 7 blocks
        // away and checks that the spot can be walked to.
        double x = mob.m_20185_() + mob.f_19796_.m_188503_(21) - 10;
        double z = mob.m_20189_() + mob.f_19796_.m_188503_(21) - 10;
        this.wanted = new Vec3(x, mob.m_20186_(), z);
        this.walkTicks = 0;
    }

    @Override
    public void m_8041_() {
        this.wanted = null;
    }

    @Override
    public void m_8037_() {
        if (wanted == null) {
            return;
        }
        walkTicks++;
        Vec3 offset = new Vec3(wanted.f_82479_ - mob.m_20185_(), 0.0D, wanted.f_82481_ - mob.m_20189_());
        double step = Math.min(offset.m_82553_(), speedModifier * mob.m_21133_(Attributes.f_22279_));
        if (step > 0.0D) {
            mob.m_6478_(MoverType.SELF, offset.m_82541_().m_82490_(step));
        }
    }
}
