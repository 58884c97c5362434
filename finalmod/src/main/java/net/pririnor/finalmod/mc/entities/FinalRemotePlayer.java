/*
 * A RemotePlayer subclass whose overrides either swallow inherited calls, force fixed values, or
 * filter them before they reach RemotePlayer. Several overrides have empty bodies, among them
 * those taking a RemovalReason and those taking a DamageSource with an amount, and many boolean or
 * int queries answer a constant. Filtering relies on Checker: game events and the entity checks
 * are skipped when the other entity passes isFinalEntity, and six overrides taking coordinates or
 * a Vec3 only delegate while checkMovementCall returns true. Attribute reads go through
 * FinalAttributeMap.getFinalValue unless the inherited map field already holds a
 * FinalAttributeMap. No fields are declared here; all state is inherited.
 */
package net.pririnor.finalmod.mc.entities;

import com.mojang.authlib.GameProfile;

import java.util.Set;

import net.pririnor.finalmod.mc.FinalAttributeMap;
import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.RelativeMovement;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FinalRemotePlayer extends RemotePlayer {
    public FinalRemotePlayer(ClientLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
    }

    /**
     * Empty body, so the RemovalReason is dropped and RemotePlayer's version never runs.
     */
    @Override
    public void m_142467_(RemovalReason removalReason) {
    }

    @Override
    public void m_142687_(@NotNull RemovalReason reason) {
    }

    /**
     * Constant false, whatever the inherited state holds.
     */
    @Override
    public boolean m_213877_() {
        return false;
    }

    @Override
    public void m_146870_() {
    }

    @Override
    public void m_6074_() {
    }

    /**
     * Answers true for every DamageSource without inspecting it.
     */
    @Override
    public boolean m_6673_(@NotNull DamageSource source) {
        return true;
    }

    @Override
    public boolean m_20147_() {
        return true;
    }

    @Override
    public void m_146850_(@NotNull GameEvent event) {
        // These two constants are blocked whatever the source; any other event is forwarded
        // unchanged.
        if (event == GameEvent.f_223707_ || event == GameEvent.f_223706_) {
            return;
        }
        super.m_146850_(event);
    }

    @Override
    public void m_146852_(@NotNull GameEvent event, @Nullable Entity entity) {
        // Both conditions must hold: for example, one of the two events paired with an entity that
        // fails Checker.isFinalEntity is still forwarded to super.
        if (Checker.isFinalEntity(entity) && (event == GameEvent.f_223707_ || event == GameEvent.f_223706_)) {
            return;
        }
        super.m_146852_(event, entity);
    }

    @Override
    public void m_5993_(@NotNull Entity entity, int handSlotItemStackChanged, @NotNull DamageSource source) {
        // When the entity passes the check, the slot index and DamageSource are ignored and super
        // is never called.
        if (Checker.isFinalEntity(entity)) {
            return;
        }
        super.m_5993_(entity, handSlotItemStackChanged, source);
    }

    @Override
    public boolean m_214076_(@NotNull ServerLevel level, @NotNull LivingEntity entity) {
        // Returns false without consulting RemotePlayer whenever the entity passes the check.
        if (Checker.isFinalEntity(entity)) {
            return false;
        }
        return super.m_214076_(level, entity);
    }

    @Override
    public void m_20124_(@NotNull Pose pose) {
        // Pose.DYING is never handed to super; every other pose is.
        if (pose == Pose.DYING) {
            return;
        }
        super.m_20124_(pose);
    }

    /**
     * Empty body with no Checker gate, so the three values are always discarded, unlike the gated
     * overrides below.
     */
    @Override
    public void m_5997_(double x, double y, double z) {
    }

    @Override
    public void m_20256_(@NotNull Vec3 pDeltaMovement) {
        // Checker.checkMovementCall decides whether the call is honoured; on false the Vec3 is
        // dropped silently. The five overrides that follow use the same gate.
        if (!Checker.checkMovementCall()) {
            return;
        }
        super.m_20256_(pDeltaMovement);
    }

    @Override
    public void m_20334_(double pX, double pY, double pZ) {
        if (!Checker.checkMovementCall()) {
            return;
        }
        super.m_20334_(pX, pY, pZ);
    }

    @Override
    public void m_246865_(@NotNull Vec3 delta) {
        if (!Checker.checkMovementCall()) {
            return;
        }
        super.m_246865_(delta);
    }

    @Override
    public void m_6034_(double pX, double pY, double pZ) {
        if (!Checker.checkMovementCall()) {
            return;
        }
        super.m_6034_(pX, pY, pZ);
    }

    @Override
    public boolean m_264318_(@NotNull ServerLevel level, double x, double y, double z, @NotNull Set<RelativeMovement> pRelativeSet, float pYaw, float pPitch) {
        // A refused call reports false to the caller instead of the inherited result.
        if (!Checker.checkMovementCall()) {
            return false;
        }
        return super.m_264318_(level, x, y, z, pRelativeSet, pYaw, pPitch);
    }

    @Override
    public void m_6021_(double pX, double pY, double pZ) {
        if (!Checker.checkMovementCall()) {
            return;
        }
        super.m_6021_(pX, pY, pZ);
    }

    /**
     * Empty, so the inherited hook does nothing for this entity.
     */
    @Override
    public void onRemovedFromWorld() {
    }

    @Override
    public boolean canUpdate() {
        return true;
    }

    /**
     * The argument is ignored and true is forwarded, so this flag can never be cleared through
     * here; the getter above answers true regardless.
     */
    @Override
    public void canUpdate(boolean value) {
        super.canUpdate(true);
    }

    @Override
    public boolean m_20067_() { // isSilent()
        return false;
    }

    /**
     * Any flag passed in becomes false, which agrees with the getter above.
     */
    @Override
    public void m_20225_(boolean pIsSilent) {
        super.m_20225_(false);
    }

    @Override
    public boolean m_142391_() {
        return true;
    }

    @Override
    public boolean m_6000_(double x, double y, double z) {
        return true;
    }

    /**
     * Every value is replaced by 0, and the getter below also returns 0 without reading it.
     */
    @Override
    public void m_146917_(int value) {
        super.m_146917_(0);
    }

    @Override
    public int m_146888_() {
        return 0;
    }

    /**
     * Integer.MIN_VALUE is stored no matter which tick count is requested.
     */
    @Override
    public void m_7311_(int pRemainingFireTicks) {
        super.m_7311_(Integer.MIN_VALUE);
    }

    @Override
    public boolean m_6060_() {
        return false;
    }

    @Override
    protected int m_6101_() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    /**
     * Empty: both the source and the amount are discarded.
     */
    @Override
    public void m_6475_(@NotNull DamageSource pDamageSource, float pDamageAmount) {
    }

    /**
     * Always false, without calling super.
     */
    @Override
    public boolean m_6469_(@NotNull DamageSource pDamageSource, float pDamageAmount) {
        return false;
    }

    @Override
    public void m_6667_(@NotNull DamageSource deathReason) {
    }

    /**
     * Any requested value is replaced by Float.POSITIVE_INFINITY before it is stored.
     */
    @Override
    public void m_21153_(float pHealth) {
        super.m_21153_(Float.POSITIVE_INFINITY);
    }

    /**
     * The value stored by the setter above is not read here.
     */
    @Override
    public float m_21223_() { // getHealth
        return m_21233_(); // getMaxHealth
    }

    @Override
    public boolean m_6084_() {
        return true;
    }

    @Override
    public boolean m_21224_() {
        return false;
    }

    @Override
    public void m_7909_(float x) {
    }

    @Override
    public void m_6472_(@NotNull DamageSource pDamageSource, float pDamageAmount) {
    }

    /**
     * The argument is ignored; the two inherited fields are reset to null and 0 instead, so
     * nothing passed in is kept.
     */
    @Override
    public void m_6703_(@Nullable LivingEntity pLivingEntity) {
        f_20949_ = null;
        f_20950_ = 0;
    }

    @Nullable
    @Override
    public LivingEntity m_21232_() {
        return null;
    }

    @NotNull
    @Override
    public SoundEvent m_5592_() {
        return null;
    }

    @NotNull
    @Override
    protected SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        return null;
    }

    @Override
    public void m_6668_(@NotNull DamageSource pCause) {
    }

    @Override
    public void m_21268_(@Nullable LivingEntity pKiller) {
    }

    @Override
    public double m_21133_(@NotNull Attribute pAttribute) {
        // If the inherited map is already a FinalAttributeMap, the inherited value is returned
        // unchanged; otherwise that value and the attribute are passed to
        // FinalAttributeMap.getFinalValue.
        if (f_20943_ instanceof FinalAttributeMap) {
            return super.m_21133_(pAttribute);
        }
        return FinalAttributeMap.getFinalValue(pAttribute, super.m_21133_(pAttribute));
    }

}
