// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity (plain, for the finalmod tests).
package net.minecraft.world.entity;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

public abstract class LivingEntity extends Entity {
    public final AttributeMap f_20943_;
    private final CombatTracker combatTracker = new CombatTracker(this);
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private float health;
    protected boolean dead;
    public int deathTime;
    public int f_20916_;
    public int f_20917_;
    protected int deathScore = 1;
    @Nullable
    public LivingEntity f_20949_;
    public int f_20950_;
    public boolean swinging;
    public int swingTime;
    public InteractionHand swingingArm = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.f_20943_ = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.health = m_21233_();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.f_22276_)
                .add(Attributes.f_22278_)
                .add(Attributes.f_22279_)
                .add(Attributes.f_22284_)
                .add(Attributes.f_22285_);
    }

    // ---- attributes

    public AttributeMap m_21204_() {
        return f_20943_;
    }

    @Nullable
    public AttributeInstance getAttribute(Attribute attribute) {
        return m_21204_().m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return m_21204_().m_22181_(attribute);
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public float m_6134_() {
        return 1.0F;
    }

    // ---- health

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Mth.m_14036_(health, 0.0F, m_21233_());
    }

    public boolean m_21224_() {
        return m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && m_21223_() > 0.0F;
    }

    public boolean isDead() {
        return dead;
    }

    public CombatTracker getCombatTracker() {
        return combatTracker;
    }

    // ---- damage flow

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // No invulnerability-frame window is kept, so each call deals its full amount even right
        // after another hit, unlike Minecraft, which ignores or reduces damage during those
        // frames.
        if (m_6673_(source) || m_21224_()) {
            return false;
        }
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) {
            return false;
        }
        if (f_19853_.m_5776_()) {
            return false;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) {
            m_6703_(living);
        }
        m_6475_(source, amount);
        this.f_20917_ = 10;
        this.f_20916_ = this.f_20917_;
        this.f_19864_ = true;
        f_19853_.m_269196_(this, source);
        Entity direct = source.getDirectEntity();
        if (direct != null) {
            knockback(0.4D, direct.m_20185_() - m_20185_(), direct.m_20189_() - m_20189_());
        }
        if (attacker instanceof ServerPlayer player) {
            CriteriaTriggers.PLAYER_HURT_ENTITY.m_60112_(player, this, source, amount, amount, false);
        }
        if (m_21224_()) {
            m_6667_(source);
        } else {
            m_6677_(source);
        }
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) {
        if (m_6673_(source)) {
            return;
        }
        // Only LivingDamageEvent is posted and no armour, enchantment or absorption reduction is
        // applied here; Minecraft applies those and posts LivingHurtEvent first.
        LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        amount = event.getAmount();
        m_6472_(source, amount);
        if (amount <= 0.0F) {
            return;
        }
        getCombatTracker().m_289194_(source, amount);
        m_21153_(m_21223_() - amount);
        m_146852_(GameEvent.f_223706_, source.m_7639_());
    }

    protected void m_6472_(DamageSource source, float amount) {
    }

    protected void m_7909_(float amount) {
    }

    public void m_6667_(DamageSource source) {
        if (m_213877_() || dead) {
            return;
        }
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            return;
        }
        Entity killer = source.m_7639_();
        if (killer != null) {
            killer.m_5993_(this, deathScore, source);
        }
        if (killer instanceof ServerPlayer player) {
            CriteriaTriggers.f_10568_.m_48104_(player, this, source);
        }
        if (this instanceof ServerPlayer victim && killer != null) {
            CriteriaTriggers.f_10569_.m_48104_(victim, killer, source);
        }
        this.dead = true;
        if (f_19853_ instanceof ServerLevel serverLevel) {
            if (killer == null || killer.m_214076_(serverLevel, this)) {
                m_146850_(GameEvent.f_223707_);
                m_6668_(source);
                m_21268_(m_21232_());
            }
            f_19853_.m_7605_(this, (byte) 3);
        }
        m_20124_(Pose.DYING);
    }

    protected void m_6668_(DamageSource source) {
        dropEquipment();
    }

    protected void dropEquipment() {
    }

    protected void m_21268_(@Nullable LivingEntity killer) {
    }

    @Override
    public void m_6074_() {
        m_6469_(m_269291_().m_269341_(), Float.MAX_VALUE);
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        super.m_142687_(reason);
    }

    @Nullable
    public LivingEntity m_21232_() {
        return f_20949_;
    }

    @Nullable
    public LivingEntity getLastHurtByMob() {
        return f_20949_;
    }

    public void m_6703_(@Nullable LivingEntity mob) {
        this.f_20949_ = mob;
        this.f_20950_ = this.f_19797_;
    }

    public boolean m_6779_(LivingEntity target) {
        return target.m_6084_() && !target.m_20147_() && !target.m_5833_();
    }

    public boolean m_7327_(Entity target) {
        return false;
    }

    public void knockback(double strength, double x, double z) {
        LivingKnockBackEvent event = new LivingKnockBackEvent(this, (float) strength, x, z);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        strength = event.getStrength() * (1.0D - m_21133_(Attributes.f_22278_));
        // Zero x and z ratios leave the motion untouched here; in Minecraft the push normalises to
        // zero, so horizontal motion is still halved and, on the ground, the upward motion is
        // still set.
        if (strength <= 0.0D || event.getRatioX() == 0.0D && event.getRatioZ() == 0.0D) {
            return;
        }
        this.f_19812_ = true;
        Vec3 motion = m_20184_();
        Vec3 push = new Vec3(event.getRatioX(), 0.0D, event.getRatioZ()).m_82541_().m_82490_(strength);
        m_20334_(motion.f_82479_ / 2.0D - push.f_82479_, onGround ? Math.min(0.4D, motion.f_82480_ / 2.0D + strength) : motion.f_82480_, motion.f_82481_ / 2.0D - push.f_82481_);
    }

    // ---- sounds

    @Nullable
    protected SoundEvent m_5592_() {
        return null;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    protected void m_6677_(DamageSource source) {
        SoundEvent sound = m_7975_(source);
        if (sound != null) {
            f_19853_.m_5594_(null, m_20183_(), sound, m_5720_(), 1.0F, 1.0F);
        }
    }

    // ---- effects

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance getEffect(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    public boolean addEffect(MobEffectInstance instance) {
        // Always replaces any instance of the same effect and returns true; Minecraft first checks
        // whether the entity can take the effect and merges with an existing instance.
        activeEffects.put(instance.getEffect(), instance);
        return true;
    }

    public boolean removeEffect(MobEffect effect) {
        return activeEffects.remove(effect) != null;
    }

    // ---- equipment: two hand slots and four armour slots

    private final List<ItemStack> handItems = Arrays.asList(ItemStack.f_41583_, ItemStack.f_41583_);
    private final List<ItemStack> armorItems = Arrays.asList(ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_);

    @Override
    public Iterable<ItemStack> m_6167_() {
        return handItems;
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return armorItems;
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot.getType() == EquipmentSlot.Type.HAND ? handItems.get(slot.getIndex()) : armorItems.get(slot.getIndex());
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot.getType() == EquipmentSlot.Type.HAND) {
            handItems.set(slot.getIndex(), stack);
        } else {
            armorItems.set(slot.getIndex(), stack);
        }
    }

    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? m_6844_(EquipmentSlot.MAINHAND) : m_6844_(EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    public void m_6674_(InteractionHand hand) {
        this.swinging = true;
        this.swingTime = 0;
        this.swingingArm = hand;
    }

    protected void m_21203_() {
        // The swing lasts a fixed 6 ticks here; Minecraft scales its length with haste and mining
        // fatigue.
        if (swinging && ++swingTime >= 6) {
            swinging = false;
            swingTime = 0;
        }
    }

    // ---- ticking

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_20916_ > 0) {
            f_20916_--;
        }
        activeEffects.values().removeIf(effect -> !effect.tick());
        m_8107_();
        if (m_21224_()) {
            tickDeath();
        }
    }

    public void m_8107_() {
        if (!f_19853_.m_5776_()) {
            serverAiStep();
        }
        // Travel: the entity moves by its motion, which then fades (no gravity or collisions here).
        Vec3 motion = m_20184_();
        if (motion.m_82556_() > 1.0E-7D) {
            m_6478_(MoverType.SELF, motion);
            m_20256_(motion.m_82490_(0.91D));
        }
    }

    protected void serverAiStep() {
    }

    // The body stays for 20 ticks after death, then leaves the level.
    protected void tickDeath() {
        if (++deathTime >= 20 && !f_19853_.m_5776_() && !m_213877_()) {
            f_19853_.m_7605_(this, (byte) 60);
            m_142687_(Entity.RemovalReason.KILLED);
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
