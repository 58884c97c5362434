// Stand-in for Minecraft's net.minecraft.world.entity.Entity (plain, for the finalmod tests).
package net.minecraft.world.entity;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.level.entity.EntityInLevelCallback;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements EntityAccess {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private static double viewScale = 1.0D;

    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    public Level f_19853_;
    public Vec3 f_19825_ = Vec3.f_82478_;
    public BlockPos f_19826_ = BlockPos.f_121853_;
    public double xo;
    public double yo;
    public double zo;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private float yRot;
    private float xRot;
    public final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    public UUID f_19820_ = UUID.randomUUID();
    private String stringUUID = f_19820_.toString();
    public boolean f_19794_;
    public boolean f_19811_;
    public boolean f_19812_;
    public boolean f_19864_;
    public int f_19831_;
    private int ticksFrozen;
    private boolean silent;
    private boolean invisible;
    private boolean invulnerable;
    private boolean shiftKeyDown;
    public boolean wasTouchingWater;
    public boolean onGround;
    private Pose pose = Pose.STANDING;
    public int killScore;
    @Nullable
    private Entity.RemovalReason f_146795_;
    private EntityInLevelCallback f_146801_ = EntityInLevelCallback.NULL;
    public boolean canUpdate = true;
    private boolean isAddedToWorld;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.bb = makeBoundingBox(Vec3.f_82478_);
        this.m_8097_();
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public UUID getUUID() {
        return f_19820_;
    }

    public void setUUID(UUID uuid) {
        this.f_19820_ = uuid;
        this.stringUUID = uuid.toString();
    }

    public String m_20149_() {
        return stringUUID;
    }

    public Level m_9236_() {
        return f_19853_;
    }

    public void setLevel(Level level) {
        this.f_19853_ = level;
    }

    public DamageSources m_269291_() {
        return f_19853_.m_269111_();
    }

    @Override
    public void setLevelCallback(EntityInLevelCallback callback) {
        this.f_146801_ = callback;
    }

    public boolean isAlwaysTicking() {
        return false;
    }

    // ---- position, motion, box

    protected AABB makeBoundingBox(Vec3 pos) {
        double w = type.getWidth() / 2.0D;
        return new AABB(pos.f_82479_ - w, pos.f_82480_, pos.f_82481_ - w, pos.f_82479_ + w, pos.f_82480_ + type.getHeight(), pos.f_82481_ + w);
    }

    public AABB m_20191_() {
        return bb;
    }

    public void m_20011_(AABB box) {
        this.bb = box;
    }

    public BlockPos m_20183_() {
        return f_19826_;
    }

    public Vec3 m_20182_() {
        return f_19825_;
    }

    public double m_20185_() {
        return f_19825_.f_82479_;
    }

    public double m_20186_() {
        return f_19825_.f_82480_;
    }

    public double m_20189_() {
        return f_19825_.f_82481_;
    }

    public double m_20227_(double scale) {
        return m_20186_() + m_20206_() * scale;
    }

    public float getEyeHeight() {
        return m_20206_() * 0.85F;
    }

    public double m_20188_() {
        return m_20186_() + getEyeHeight();
    }

    public Vec3 m_146892_() {
        return new Vec3(m_20185_(), m_20188_(), m_20189_());
    }

    public Vec3 m_7371_(float partialTick) {
        return m_146892_();
    }

    public float m_20206_() {
        return type.getHeight();
    }

    public float getBbWidth() {
        return type.getWidth();
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public void m_246865_(Vec3 delta) {
        m_20256_(m_20184_().m_82549_(delta));
    }

    public void m_5997_(double x, double y, double z) {
        m_20256_(m_20184_().m_82520_(x, y, z));
        this.f_19812_ = true;
    }

    public void m_20343_(double x, double y, double z) {
        this.f_19825_ = new Vec3(x, y, z);
        this.f_19826_ = BlockPos.m_274561_(x, y, z);
        this.f_146801_.m_142044_();
    }

    public void m_6034_(double x, double y, double z) {
        m_20343_(x, y, z);
        m_20011_(makeBoundingBox(new Vec3(x, y, z)));
    }

    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void moveTo(double x, double y, double z) {
        m_20343_(x, y, z);
        this.xo = x;
        this.yo = y;
        this.zo = z;
        m_20011_(makeBoundingBox(new Vec3(x, y, z)));
    }

    public void m_20219_(Vec3 pos) {
        moveTo(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    /**
     * Returns false when asked to move into another level and sets the pitch exactly as given,
     * whereas Minecraft recreates the entity in that level and clamps the pitch to -90..90.
     */
    public boolean m_264318_(ServerLevel level, double x, double y, double z, Set<RelativeMovement> relative, float yRot, float xRot) {
        if (level != this.f_19853_) {
            return false;
        }
        m_146922_(yRot);
        setXRot(xRot);
        m_6021_(x, y, z);
        return true;
    }

    // Plain move: the level is asked for the block states in the swept box, then the entity is placed.
    public void m_6478_(MoverType type, Vec3 delta) {
        // No collision is resolved: the block states are fetched and dropped, so the entity moves
        // the full delta even into blocks, unlike Minecraft's movement.
        AABB swept = m_20191_().m_82383_(delta);
        f_19853_.m_46847_(swept).forEach(state -> { });
        m_6034_(m_20185_() + delta.f_82479_, m_20186_() + delta.f_82480_, m_20189_() + delta.f_82481_);
    }

    public double m_20238_(Vec3 pos) {
        return f_19825_.m_82557_(pos);
    }

    public double m_20275_(double x, double y, double z) {
        return f_19825_.m_82531_(x, y, z);
    }

    public double distanceToSqr(Entity other) {
        return m_20238_(other.f_19825_);
    }

    // ---- ticking and lifecycle

    public void m_8119_() {
        this.xo = m_20185_();
        this.yo = m_20186_();
        this.zo = m_20189_();
        this.f_19797_++;
    }

    @Nullable
    public Entity.RemovalReason getRemovalReason() {
        return f_146795_;
    }

    public void m_142467_(Entity.RemovalReason reason) {
        if (this.f_146795_ == null) {
            this.f_146795_ = reason;
        }
        this.f_146801_.m_142472_(reason);
    }

    public void m_142687_(Entity.RemovalReason reason) {
        m_142467_(reason);
    }

    public void m_146870_() {
        m_142687_(Entity.RemovalReason.DISCARDED);
    }

    public void m_6074_() {
        m_142687_(Entity.RemovalReason.KILLED);
        m_146850_(GameEvent.f_223707_);
    }

    @Override
    public boolean m_213877_() {
        return f_146795_ != null;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public boolean m_142391_() {
        return (f_146795_ == null || f_146795_.shouldSave()) && type.canSerialize();
    }

    public void onAddedToWorld() {
        this.isAddedToWorld = true;
    }

    public void onRemovedFromWorld() {
        this.isAddedToWorld = false;
    }

    public boolean isAddedToWorld() {
        return isAddedToWorld;
    }

    public boolean canUpdate() {
        return canUpdate;
    }

    public void canUpdate(boolean value) {
        this.canUpdate = value;
    }

    // ---- damage and kills

    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) {
            return false;
        }
        this.f_19864_ = true;
        return false;
    }

    /**
     * Creative-player sources get no exemption here, unlike Minecraft, where they can still damage
     * an invulnerable entity.
     */
    public boolean m_6673_(DamageSource source) {
        return m_213877_() || m_20147_() && !source.bypassInvulnerability;
    }

    public boolean m_20147_() {
        return invulnerable;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public void m_5993_(Entity killed, int score, DamageSource source) {
        this.killScore += score;
    }

    public boolean m_214076_(ServerLevel level, LivingEntity killed) {
        return true;
    }

    public boolean m_6128_() {
        return false;
    }

    public void m_146850_(GameEvent event) {
        m_146852_(event, this);
    }

    public void m_146852_(GameEvent event, @Nullable Entity entity) {
        f_19853_.m_220400_(entity, event, f_19825_);
    }

    public Pose getPose() {
        return pose;
    }

    public void m_20124_(Pose pose) {
        this.pose = pose;
    }

    // ---- flags

    public boolean m_20067_() {
        return silent;
    }

    public void m_20225_(boolean silent) {
        this.silent = silent;
    }

    public boolean m_20145_() {
        return invisible;
    }

    /**
     * Ignores the player; Minecraft returns false for a spectator and for a teammate whose team
     * can see friendly invisibles.
     */
    public boolean m_20177_(Player player) {
        return m_20145_();
    }

    public void m_6842_(boolean invisible) {
        this.invisible = invisible;
    }

    public int m_146888_() {
        return ticksFrozen;
    }

    public void m_146917_(int ticks) {
        this.ticksFrozen = ticks;
    }

    public int m_20094_() {
        return f_19831_;
    }

    public void m_7311_(int ticks) {
        this.f_19831_ = ticks;
    }

    public boolean m_6060_() {
        return !m_5825_() && f_19831_ > 0;
    }

    protected int m_6101_() {
        return 1;
    }

    public boolean m_5825_() {
        return type.fireImmune();
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean isInWater() {
        return wasTouchingWater;
    }

    /**
     * Always false in this stub; Minecraft reports whether the entity is touching lava.
     */
    public boolean isInLava() {
        return false;
    }

    public boolean m_7307_(Entity other) {
        return false;
    }

    // ---- rendering

    public static double m_20150_() {
        return viewScale;
    }

    public static void setViewScale(double scale) {
        viewScale = scale;
    }

    public boolean m_6000_(double x, double y, double z) {
        double dx = m_20185_() - x;
        double dy = m_20186_() - y;
        double dz = m_20189_() - z;
        return m_6783_(dx * dx + dy * dy + dz * dz);
    }

    public boolean m_6783_(double distance) {
        AABB box = m_20191_();
        double size = ((box.f_82291_ - box.f_82288_) + (box.f_82292_ - box.f_82289_) + (box.f_82293_ - box.f_82290_)) / 3.0D;
        // A zero or negative size also falls back to 1 here, where Minecraft replaces only NaN; a
        // 0.6 by 1.8 by 0.6 box gives size 1.0, scaled to 64 at view scale 1, so it renders below
        // squared distance 4096.
        if (Double.isNaN(size) || size <= 0.0D) {
            size = 1.0D;
        }
        size *= 64.0D * viewScale;
        return distance < size * size;
    }

    public float m_278726_() {
        return m_20206_() + 0.5F;
    }

    // ---- names, messages, sounds

    protected Component m_5677_() {
        return type.getDescription();
    }

    public Component m_7755_() {
        return m_5677_();
    }

    public Component m_5446_() {
        return m_7755_();
    }

    public void m_213846_(Component message) {
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    // ---- equipment and interaction

    public void m_6123_(Player player) {
    }

    public Iterable<ItemStack> m_6167_() {
        return Collections.emptyList();
    }

    public Iterable<ItemStack> m_6168_() {
        return Collections.emptyList();
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
    }

    // ---- save data

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + stringUUID + " @ " + f_19825_ + "]";
    }

    public enum RemovalReason {
        KILLED(true, false),
        DISCARDED(true, false),
        UNLOADED_TO_CHUNK(false, true),
        UNLOADED_WITH_PLAYER(false, false),
        CHANGED_DIMENSION(false, false);

        private final boolean destroy;
        private final boolean save;

        RemovalReason(boolean destroy, boolean save) {
            this.destroy = destroy;
            this.save = save;
        }

        public boolean shouldDestroy() {
            return destroy;
        }

        public boolean shouldSave() {
            return save;
        }
    }
}
