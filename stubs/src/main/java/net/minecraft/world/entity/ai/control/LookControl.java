// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.LookControl (plain, for the finalmod tests).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob mob;
    public double wantedX;
    public double wantedY;
    public double wantedZ;
    public boolean hasWanted;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /**
     * Both rotation limits are ignored here, unlike Minecraft, which keeps them as the per-tick
     * turn limits.
     */
    public void m_24960_(Entity entity, float yMaxRot, float xMaxRot) {
        setLookAt(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
    }

    public void setLookAt(double x, double y, double z) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.hasWanted = true;
    }

    // Turns the mob straight towards the wanted point.
    public void tick() {
        if (!hasWanted) {
            return;
        }
        hasWanted = false;
        double dx = wantedX - mob.m_20185_();
        double dy = wantedY - mob.m_20188_();
        double dz = wantedZ - mob.m_20189_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        mob.m_146922_((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0D));
        mob.setXRot((float) -Math.toDegrees(Math.atan2(dy, horizontal)));
    }
}
