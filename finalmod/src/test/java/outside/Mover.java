package outside;

import net.minecraft.world.entity.Entity;

/** Code outside Minecraft and the mod. */
public class Mover {
    public static void move(Entity entity, double x, double y, double z) {
        entity.m_6034_(x, y, z);
    }
}
