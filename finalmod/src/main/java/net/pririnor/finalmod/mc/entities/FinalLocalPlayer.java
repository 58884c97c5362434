/*
 * FinalLocalPlayer is a client LocalPlayer with the reverse fixed values of DeathServerPlayer.
 * Setters store positive infinity, 0, Integer.MIN_VALUE or false, and getters report the matching
 * constants. Removal, damage, death-related and sound hooks are overridden with empty bodies or
 * null returns, so the superclass never runs them. Two GameEvent constants are filtered out.
 * Position and velocity changes go through only while Checker.checkMovementCall is true. Attribute
 * reads are remapped by FinalAttributeMap.getFinalValue. Beyond the superclass fields, it keeps no
 * state.
 */
package net.pririnor.finalmod.mc.entities;

import java.util.Set;

import net.pririnor.finalmod.mc.FinalAttributeMap;
import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.client.ClientRecipeBook;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.stats.StatsCounter;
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

public class FinalLocalPlayer extends LocalPlayer {
    /**
     * Forwards all seven arguments to LocalPlayer unchanged.
     */
    public FinalLocalPlayer(Minecraft p_108666_, ClientLevel p_108667_, ClientPacketListener p_108668_, StatsCounter p_108669_, ClientRecipeBook p_108670_, boolean p_108671_, boolean p_108672_) {
        super(p_108666_, p_108667_, p_108668_, p_108669_, p_108670_, p_108671_, p_108672_);
    }
    /**
     * The removal reason is dropped, so the superclass removal never runs.
     */
    @Override
    public void m_142467_(Entity.@NotNull RemovalReason removalReason) {

    }

    @Override
    public void m_142687_(Entity.@NotNull RemovalReason p_20052_) {

    }

    @Override
    public boolean m_213877_() {
        return false;
    }

    /**
     * Empty override, so calling this has no effect on the entity.
     */
    @Override
    public void m_146870_() {

    }
    //Damage
    @Override
    public void m_6074_() {

    }

    @Override
    public boolean m_6673_(@NotNull DamageSource source) {
        // Returns true for every damage source, the reverse of DeathServerPlayer.
        return true;
    }

    @Override
    public boolean m_20147_() {
        return true;
    }

    @Override
    public void m_146850_(@NotNull GameEvent p_146851_) {
        // Only the two GameEvent constants f_223707_ and f_223706_ are dropped. Every other event
        // is forwarded.
        if(p_146851_==GameEvent.f_223707_||p_146851_==GameEvent.f_223706_) return;
        super.m_146850_(p_146851_);
    }

    @Override
    public void m_146852_(@NotNull GameEvent p_146853_, @Nullable Entity p_146854_) {
        // With an entity argument, those two events are dropped only when Checker recognises the
        // entity; any other entity lets them through. How a null entity is treated depends on
        // Checker.isFinalEntity.
        if(Checker.isFinalEntity(p_146854_)&&(p_146853_ == GameEvent.f_223707_||p_146853_ == GameEvent.f_223706_)) return;
        super.m_146852_(p_146853_, p_146854_);
    }

    @Override
    public void m_5993_(@NotNull Entity p_36178_, int p_36179_, @NotNull DamageSource p_36180_) {
        if(Checker.isFinalEntity(p_36178_)) return;
        super.m_5993_(p_36178_, p_36179_, p_36180_);
    }
    @Override
    public boolean m_214076_(ServerLevel p_215041_, @NotNull LivingEntity p_215042_) {
        if(Checker.isFinalEntity(p_215042_)) return false;
        return super.m_214076_(p_215041_, p_215042_);
    }
    @Override
    public void m_20124_(@NotNull Pose p_20125_) {
        // Pose.DYING is ignored, leaving the current pose as it is. Every other pose is passed on.
        if(p_20125_==Pose.DYING) return;
        super.m_20124_(p_20125_);
    }

    /**
     * The three components are discarded, so nothing is added through this path.
     */
    @Override
    public void m_5997_(double p_20252_, double p_20253_, double p_20254_) {

    }

    //Movement
    @Override
    public void m_20256_(@NotNull Vec3 p_20257_) {
        // The guard is Checker.checkMovementCall rather than a private helper, and it is evaluated
        // again on every call.
        if(!Checker.checkMovementCall()) return;
        super.m_20256_(p_20257_);
    }
    @Override
    public void m_20334_(double p_20335_, double p_20336_, double p_20337_) {
        if(!Checker.checkMovementCall()) return;
        super.m_20334_(p_20335_, p_20336_, p_20337_);
    }
    @Override
    public void m_246865_(@NotNull Vec3 p_248544_) {
        if(!Checker.checkMovementCall()) return;
        super.m_246865_(p_248544_);
    }
    @Override
    public void m_6034_(double p_19886_, double p_19887_, double p_19888_) {
        if(!Checker.checkMovementCall()) return;
        super.m_6034_(p_19886_, p_19887_, p_19888_);
    }
    @Override
    public boolean m_264318_(ServerLevel p_265740_, double p_265439_, double p_265651_, double p_265346_, @NotNull Set<RelativeMovement> p_265191_, float p_265668_, float p_265352_) {
        // A rejected call returns false instead of calling super.
        if(!Checker.checkMovementCall()) return false;
        return super.m_264318_(p_265740_, p_265439_, p_265651_, p_265346_, p_265191_, p_265668_, p_265352_);
    }
    @Override
    public void m_6021_(double p_20109_, double p_20110_, double p_20111_) {
        if(!Checker.checkMovementCall()) return;
        super.m_6021_(p_20109_, p_20110_, p_20111_);
    }

    @Override
    public void onRemovedFromWorld() {

    }
    @Override
    public boolean canUpdate() {
        return true;
    }
    /**
     * Always stores true, in step with canUpdate() above.
     */
    @Override
    public void canUpdate(boolean value) {
        super.canUpdate(true);
    }
    @Override
    public boolean m_20067_() {
        return false;
    }
    @Override
    public void m_20225_(boolean p_20226_) {
        // Any flag becomes false, matching the getter just above.
        super.m_20225_(false);
    }
    @Override
    public boolean m_142391_() {
        return true;
    }
    @Override
    public boolean m_6000_(double p_29443_, double p_29444_, double p_29445_) {
        return true;
    }
    @Override
    public void m_146917_(int p_146918_) {
        // Any value is stored as 0, and the getter below also reports 0.
        super.m_146917_(0);
    }
    @Override
    public int m_146888_() {
        return 0;
    }
    @Override
    public void m_7311_(int value) {
        // Stores Integer.MIN_VALUE, whatever is passed.
        super.m_7311_(Integer.MIN_VALUE);
    }
    @Override
    public boolean m_6060_() {
        return false;
    }
    @Override
    protected int m_6101_() {
        // Returns Integer.MAX_VALUE in place of the superclass value.
        return Integer.MAX_VALUE;
    }
    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    public void m_6475_(@NotNull DamageSource p_21164_, float p_21165_) {

    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        // Returns false and changes no state, whatever the source or amount.
        return false;
    }

    @Override
    public void m_6667_(@NotNull DamageSource source) {

    }

    //Health
    @Override
    public void m_21153_(float p_21154_) {
        // Stores positive infinity, but the getter below reports m_21233_() instead, so the
        // reported value follows that method.
        super.m_21153_(Float.POSITIVE_INFINITY);
    }
    @Override
    public float m_21223_() {
        return m_21233_();
    }
    @Override
    public boolean m_6084_() {
        return true;
    }
    @Override
    public boolean m_21224_() {
        // Pinned to false, while m_6084_ above is pinned to true.
        return false;
    }
    @Override
    public void m_7909_(float p_20971_) {

    }

    @Override
    public void m_6472_(@NotNull DamageSource p_21240_, float p_21241_) {

    }
    @Override
    public void m_6703_(@Nullable LivingEntity p_20960_) {

        // The argument is ignored and the two fields are reset to null and 0 directly, so the
        // superclass's own handling is skipped.
        this.f_20949_ = null;
        this.f_20950_ = 0;
    }
    //Attack
    @Override
    public @Nullable LivingEntity m_21232_() {
        // Always reports no entity.
        return null;
    }
    //Sound
    @Override
    public @Nullable SoundEvent m_5592_() {
        // Returns null, so this method supplies no sound.
        return null;
    }

    @Override
    protected @NotNull SoundEvent m_7975_(@NotNull DamageSource source) {
        return null;
    }

    /**
     * Empty override, so the superclass handling for this source never runs.
     */
    @Override
    public void m_6668_(@NotNull DamageSource p_233634_1_) {

    }

    @Override
    public void m_21268_(@Nullable LivingEntity p_20822_) {

    }
    //attributes
    @Override
    public double m_21133_(@NotNull Attribute p_21134_) {
        if(f_20943_ instanceof FinalAttributeMap) return super.m_21133_(p_21134_);
        // Same branching as the other classes, except that the fallback goes through
        // getFinalValue, not getKilledValue.
        return FinalAttributeMap.getFinalValue(p_21134_,super.m_21133_(p_21134_));
    }
}
