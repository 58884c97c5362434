// Stand-in for Minecraft's net.minecraft.world.entity.decoration.ArmorStand (plain, for the finalmod tests).
package net.minecraft.world.entity.decoration;


import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ArmorStand extends LivingEntity {
    private boolean marker;

    public ArmorStand(EntityType<? extends ArmorStand> type, Level level) {
        super(type, level);
    }

    public ArmorStand(Level level, double x, double y, double z) {
        this(EntityType.ARMOR_STAND, level);
        moveTo(x, y, z);
    }

    public boolean m_31677_() {
        return marker;
    }

    public void setMarker(boolean marker) {
        this.marker = marker;
    }
}
