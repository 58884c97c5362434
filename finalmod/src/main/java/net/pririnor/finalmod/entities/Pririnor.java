/*
 * Mob that kills every non-final living entity its box touches, targets non-final entities within
 * 200, and runs four abilities created in m_8099_. tickEntity is the per-tick driver: it registers
 * the instance in the shared entities set, calls two methods on the server level, updates each
 * ability, clears its box of non-final entities and then calls findTarget. hasRunningAbility gates
 * both targeting and melee, so neither starts while an ability is active or any ability field is
 * still null. Melee hits go through killTarget, which also shortens two ability cooldowns. The
 * remaining overrides fix attribute values, scale size by type, recolour names and report the same
 * sword in both hands.
 */
package net.pririnor.finalmod.entities;

import java.util.HashSet;
import java.util.Set;

import net.pririnor.finalmod.Registries;
import net.pririnor.finalmod.entities.ai.PririnorAbility;
import net.pririnor.finalmod.entities.ai.PririnorClearAbility;
import net.pririnor.finalmod.entities.ai.PririnorExplosionAbility;
import net.pririnor.finalmod.entities.ai.PririnorLaserAbility;
import net.pririnor.finalmod.entities.ai.PririnorTeleportGoal;
import net.pririnor.finalmod.entities.ai.PririnorThrowAbility;
import net.pririnor.finalmod.mc.entities.FinalPathfinderMob;
import net.pririnor.finalmod.utils.ColorText;
import net.pririnor.finalmod.utils.Core;
import net.pririnor.finalmod.utils.entities.Checker;
import net.pririnor.finalmod.utils.entities.EntityKiller;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Pririnor extends FinalPathfinderMob {

    @Nullable
    public PririnorClearAbility clearAbility;

    @Nullable
    public PririnorLaserAbility laserAbility;

    @Nullable
    public PririnorExplosionAbility explosionAbility;

    @Nullable
    public PririnorThrowAbility throwAbility;

    public final PririnorType type;

    public Pririnor(EntityType<? extends Pririnor> entityType, Level world, PririnorType type) {
        super(entityType, world);
        this.type = type;
    }

    /**
     * Adding to a HashSet does nothing after the first call, so calling this every tick keeps one
     * entry per instance; the two ServerLevel calls repeat on every call with fixed arguments.
     */
    public void tickEntity() {
        entities.add(this);
        if (f_19853_ instanceof ServerLevel sl) {
            sl.m_8615_(18000L);
            sl.m_8606_(Integer.MAX_VALUE, 0, false, false);
        }

        updateIfNonNull(clearAbility);
        updateIfNonNull(laserAbility);
        updateIfNonNull(explosionAbility);
        updateIfNonNull(throwAbility);


        // Entities in its own box that are not final are killed one by one, each followed by a
        // particle and a sound at its position; pitch is (1 + (r1 - r2) * 0.2) * 0.7 with two
        // random floats, so equal draws give 0.7.
        for (LivingEntity entity : f_19853_.m_45976_(LivingEntity.class, m_20191_())) {
            if (!Checker.isFinalEntity(entity)) {
                EntityKiller.kill(entity, this);
                f_19853_.m_7106_(ParticleTypes.f_123813_, entity.f_19825_.f_82479_, entity.f_19825_.f_82480_, entity.f_19825_.f_82481_, 1, 0.0, 0.0);
                f_19853_.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11913_, entity.m_5720_(), 4, (1.0F + (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F) * 0.7F, false);
            }
        }

        findTarget();
    }

    public static void updateIfNonNull(@Nullable PririnorAbility ability) {
        if (ability != null) {
            ability.update();
        }
    }

    /**
     * True when any ability field is null or any ability has abilityTicks at 0 or above; before
     * m_8099_ assigns them all four are null, so this returns true.
     */
    public boolean hasRunningAbility() {
        return clearAbility == null || clearAbility.abilityTicks >= 0
                || laserAbility == null || laserAbility.abilityTicks >= 0
                || explosionAbility == null || explosionAbility.abilityTicks >= 0
                || throwAbility == null || throwAbility.abilityTicks >= 0;
    }

    public void findTarget() {
        if (hasRunningAbility()) return;

        // Candidates are every LivingEntity in the box widened by 200; the conditions then limit
        // range to 200 and drop final entities before m_45982_ chooses one relative to this mob's
        // position.
        LivingEntity target = m_9236_().m_45982_(m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(200), entity -> true), TargetingConditions.m_148352_().m_26883_(200).m_26888_(living -> !Checker.isFinalEntity(living)), this, m_20185_(), m_20188_(), m_20189_());

        if (target != null) {
            m_6710_(target);
        }
    }

    public enum PririnorType {

        NORMAL, GIANT
    }

    public boolean isGiant() {
        return type == PririnorType.GIANT;
    }

    @Override
    protected void m_8099_() {
        // The counter starts at 0 and is pre-incremented, so HurtByTargetGoal gets 1 in f_21346_
        // and the four goals in f_21345_ get 2 to 5.
        int priority = 0;
        f_21346_.m_25352_(++priority, new HurtByTargetGoal(this));
        f_21345_.m_25352_(++priority, new PririnorTeleportGoal(this));
        f_21345_.m_25352_(++priority, new RandomStrollGoal(this, 1));
        f_21345_.m_25352_(++priority, new RandomLookAroundGoal(this));
        f_21345_.m_25352_(++priority, new FloatGoal(this));
        // The abilities are built here, so they stay null until this method has run.
        clearAbility = new PririnorClearAbility(this);
        laserAbility = new PririnorLaserAbility(this);
        explosionAbility = new PririnorExplosionAbility(this);
        throwAbility = new PririnorThrowAbility(this);
    }

    @Override
    public void m_8107_() {
        m_21203_();
        super.m_8107_();
    }

    public void sweepAttack() {
        // Yaw from m_146908_ is converted from degrees to radians before Mth.m_14031_ and
        // Mth.m_14089_, giving the offset (dx, dz) used both for the particle's position and its
        // extra arguments.
        double dx = -Mth.m_14031_(this.m_146908_() * ((float) Math.PI / 180F));
        double dz = Mth.m_14089_(this.m_146908_() * ((float) Math.PI / 180F));

        // The particle is spawned only through a ServerLevel; on any other level this method does
        // nothing.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123766_, this.m_20185_() + dx, this.m_20227_(0.5D), this.m_20189_() + dz, 0, dx, 0.0D, dz, 0.0D);
        }

    }

    @Override
    public boolean m_7327_(@NotNull Entity target) {
        // Returns false with no swing, sweep or kill while hasRunningAbility is true.
        if (hasRunningAbility()) return false;
        m_6674_(InteractionHand.MAIN_HAND);
        sweepAttack();
        killTarget(target);
        return true;
    }

    public void killTarget(@NotNull Entity target) {
        if (clearAbility != null) {
            // Each kill subtracts 10 with no floor here, so quick kills can push these cooldowns
            // below zero.
            clearAbility.currentCooldown -= 10;
        }
        if (throwAbility != null) {
            throwAbility.currentCooldown -= 10;
        }

        EntityKiller.kill(target, this);
    }

    @Override
    public boolean m_6779_(@NotNull LivingEntity target) {
        return super.m_6779_(target) && !Checker.isFinalEntity(target);
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        // Only non-final living attackers become targets; the damage is then passed to the
        // inherited handler in every case.
        if (source.m_7639_() instanceof LivingEntity living && !Checker.isFinalEntity(living)) {
            m_6710_(living);
        }
        return super.m_6469_(source, amount);
    }

    /**
     * Static and shared by all instances and levels. tickEntity adds to it, and Events clears it
     * on every server start.
     */
    public static final Set<Pririnor> entities = new HashSet<>();

    /**
     * Multipliers applied to the inherited m_6134_ value for NORMAL and GIANT types.
     */
    public static final float scaleFactor = 32;
    public static final float giantScaleFactor = 128;

    @Override
    public double m_21133_(@NotNull Attribute attribute) {
        // This attribute always reads as positive infinity, ignoring whatever the inherited lookup
        // would return.
        if (attribute == Attributes.f_22276_) {
            return Double.POSITIVE_INFINITY;
        } else {
            return super.m_21133_(attribute);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Several values are set to positive infinity; f_22277_ is 200, the same figure findTarget
        // uses for its search.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, Double.POSITIVE_INFINITY)
                .m_22268_(Attributes.f_22279_, 1.2d)
                .m_22268_(Attributes.f_22281_, Double.POSITIVE_INFINITY)
                .m_22268_(Attributes.f_22277_, 200)
                .m_22268_(Attributes.f_22278_, 1D)
                .m_22268_(Attributes.f_22284_, Double.POSITIVE_INFINITY)
                .m_22268_(Attributes.f_22285_, Double.POSITIVE_INFINITY);
    }

    // Render //

    @Override
    @NotNull
    public Component m_7755_() {
        // getString flattens the inherited name to plain text before ColorText.rainbow rebuilds
        // it, so any styling on the base name is dropped.
        return ColorText.rainbow(super.m_7755_().getString(), 0.67f, 1);
    }

    @Override
    @NotNull
    protected Component m_5677_() {
        return ColorText.rainbow(super.m_5677_().getString(), 0.67f, 1);
    }

    @Override
    public float m_6134_() {
        // Example: an inherited value of 1 becomes 32 for NORMAL and 128 for GIANT.
        if (isGiant()) {
            return super.m_6134_() * giantScaleFactor;
        } else {
            return super.m_6134_() * scaleFactor;
        }
    }

    public float m_278726_() {
        // Example: with m_20206_ at 2 and m_6134_ at 32, this returns 2 + 16 = 18.
        return m_20206_() + 0.5f * m_6134_();
    }

    private final ResourceLocation skinTextureLocation = Core.getResourceLocation("textures/entity/pririnor.png");

    public ResourceLocation getSkinTextureLocation() {
        return skinTextureLocation;
    }

    /**
     * Both hands report the FINAL_SWORD default stack whatever the mob actually holds.
     */
    @Override @NotNull
    public ItemStack m_21205_() {
        return Registries.FINAL_SWORD.get().m_7968_();
    }

    /**
     * Holds the movement from before the current tick's update; m_8119_ refreshes it.
     */
    protected Vec3 deltaMovementOnPreviousTick = Vec3.f_82478_;

    @Override @NotNull
    public ItemStack m_21206_() {
        return Registries.FINAL_SWORD.get().m_7968_();
    }

    @Override
    public void m_8119_() {
        // Captured before super so it stays one tick behind m_20184_ for interpolation.
        this.deltaMovementOnPreviousTick = this.m_20184_();
        super.m_8119_();
    }

    public Vec3 getDeltaMovementLerped(float partialTicks) {
        // Blends from the previous tick's movement toward the current one through Vec3.m_165921_,
        // with partialTicks as the factor.
        return deltaMovementOnPreviousTick.m_165921_(this.m_20184_(), partialTicks);
    }

}
