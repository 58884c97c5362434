package outside;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/** A mob of another mod: moves its target from its own tick. */
public class Pusher extends PathfinderMob {
    public static final EntityType<Pusher> TYPE = EntityType.Builder.<Pusher>m_20704_(Pusher::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20712_("pusher");
    public Entity target;

    public Pusher(EntityType<Pusher> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        target.m_6034_(target.m_20185_() + 10, target.m_20186_() + 2, target.m_20189_());
    }
}
