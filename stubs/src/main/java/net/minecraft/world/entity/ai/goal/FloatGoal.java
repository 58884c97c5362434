// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.FloatGoal (plain, for the finalmod tests).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        return mob.isInWater() || mob.isInLava();
    }

    @Override
    public void m_8037_() {
        // Minecraft's FloatGoal jumps through the jump control at random; this stub passes a fixed
        // vector every tick instead.
        mob.m_246865_(new Vec3(0.0D, 0.04D, 0.0D));
    }
}
