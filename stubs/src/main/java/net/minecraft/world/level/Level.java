// Stand-in for Minecraft's net.minecraft.world.level.Level (plain, for the finalmod tests).
package net.minecraft.world.level;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityLookup;
import net.minecraft.world.level.entity.EntitySectionStorage;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.entity.LevelEntityGetterAdapter;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public abstract class Level implements BlockGetter, EntityGetter {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();
    private LevelEntityGetter<Entity> noEntities;
    public int skyFlashTime;
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<GameEvent> gameEvents = new ArrayList<>();
    public final List<Entity> damageEvents = new ArrayList<>();
    public final List<Map.Entry<Entity, Byte>> entityEvents = new ArrayList<>();

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    protected Level() {
        this(false);
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    @Nullable
    public MinecraftServer m_7654_() {
        return null;
    }

    public ProfilerFiller m_46473_() {
        return ProfilerFiller.EMPTY;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    // ---- blocks ----

    public boolean m_46739_(BlockPos pos) {
        // Also rejects an x or z of exactly -30000000, which Minecraft accepts.
        return pos.m_123342_() >= m_141937_() && pos.m_123342_() < m_151558_()
                && Math.abs(pos.m_123341_()) < 30000000 && Math.abs(pos.m_123343_()) < 30000000;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.AIR.m_49966_() : state;
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).getFluidState();
    }

    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    /**
     * Flags are ignored and no neighbours are updated; unlike Minecraft, setting the state already
     * there still returns true and replaces its block entity with a new one.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (!m_46739_(pos)) {
            return false;
        }
        BlockPos key = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        if (state.m_60795_()) {
            blocks.remove(key);
        } else {
            blocks.put(key, state);
        }
        if (state.m_155947_()) {
            blockEntities.put(key, new BlockEntity(key, state));
        } else {
            blockEntities.remove(key);
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        return m_46953_(pos, drop, null);
    }

    public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity entity) {
        return m_7740_(pos, drop, entity, 512);
    }

    /** Sets air; drops are not spawned in the stand-in. */
    public boolean m_7740_(BlockPos pos, boolean drop, @Nullable Entity entity, int recursionLeft) {
        if (m_8055_(pos).m_60795_()) {
            return false;
        }
        // Always leaves air, where Minecraft leaves the block's fluid, such as water from a
        // waterlogged block, and plays the break effect.
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    /** Empty column: one below the minimum build height. */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        // Ignores the heightmap type: the first non-air block from the top counts, whatever that
        // type would skip.
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
            if (!m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60795_()) {
                return new BlockPos(pos.m_123341_(), y + 1, pos.m_123343_());
            }
        }
        return new BlockPos(pos.m_123341_(), m_141937_() - 1, pos.m_123343_());
    }

    public boolean m_45527_(BlockPos pos) {
        // Any non-air block above hides the sky here, while Minecraft checks for full sky light,
        // so glass does not.
        for (int y = pos.m_123342_() + 1; y < m_151558_(); y++) {
            if (!m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60795_()) {
                return false;
            }
        }
        return true;
    }

    public BlockPos m_46496_(int x, int y, int z, int mask) {
        // Uses the mask range on all three axes, where Minecraft offsets x and z by 0 to 15 and
        // only y by the mask.
        return new BlockPos(x + f_46441_.m_188503_(mask + 1), y + f_46441_.m_188503_(mask + 1), z + f_46441_.m_188503_(mask + 1));
    }

    public Stream<BlockState> m_46847_(AABB box) {
        int x0 = Mth.m_14107_(box.f_82288_), x1 = Mth.m_14107_(box.f_82291_);
        int y0 = Mth.m_14107_(box.f_82289_), y1 = Mth.m_14107_(box.f_82292_);
        int z0 = Mth.m_14107_(box.f_82290_), z1 = Mth.m_14107_(box.f_82293_);
        List<BlockState> states = new ArrayList<>();
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    states.add(m_8055_(new BlockPos(x, y, z)));
                }
            }
        }
        return states.stream();
    }

    // ---- entities ----

    /** The entity getter of the level's section manager; levels without one have no entities. */
    public LevelEntityGetter<Entity> m_142646_() {
        if (noEntities == null) {
            noEntities = new LevelEntityGetterAdapter<>(new EntityLookup<>(), new EntitySectionStorage<>(Entity.class));
        }
        return noEntities;
    }

    @Override
    public Iterable<Entity> entitiesForQuery() {
        return m_142646_().m_142273_();
    }

    @Override
    public List<? extends Player> players() {
        List<Player> list = new ArrayList<>();
        for (Entity entity : entitiesForQuery()) {
            if (entity instanceof Player player) {
                list.add(player);
            }
        }
        return list;
    }

    @Nullable
    public Entity m_6815_(int id) {
        return m_142646_().m_142597_(id);
    }

    public boolean m_7967_(Entity entity) {
        return false;
    }

    public void m_269196_(Entity entity, DamageSource source) {
        damageEvents.add(entity);
    }

    public void m_7605_(Entity entity, byte event) {
        entityEvents.add(new AbstractMap.SimpleEntry<>(entity, event));
    }

    // ---- effects (recorded only) ----

    public void m_220400_(@Nullable Entity entity, GameEvent event, Vec3 pos) {
        gameEvents.add(event);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        sounds.add(sound);
    }

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle);
    }

    public void m_6580_(int time) {
        skyFlashTime = time;
    }
}
