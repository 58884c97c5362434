/*
 * FinalPathfinderMob is a PathfinderMob whose overrides match FinalLocalPlayer's one for one.
 * Removal and damage hooks are empty, two GameEvent constants are filtered for recognised
 * entities, and Pose.DYING is refused. Position and velocity changes need
 * Checker.checkMovementCall to be true. Health-style setters store positive infinity while their
 * getter reports m_21233_(), and attributes are remapped by FinalAttributeMap.getFinalValue. Only
 * its constructor differs, taking an entity type and a level.
 */
package net.pririnor.finalmod.mc.entities;

import java.util.Set;

import net.pririnor.finalmod.mc.FinalAttributeMap;
import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.RelativeMovement;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FinalPathfinderMob extends PathfinderMob {
    /**
     * Passes the entity type and level to PathfinderMob unchanged.
     */
    public FinalPathfinderMob(EntityType<? extends PathfinderMob> p_21683_, Level p_21684_) {
        super(p_21683_, p_21684_);
    }
    @Override
    public void m_142467_(Entity.@NotNull RemovalReason p_149769_) {

    }

    /**
     * The removal reason is discarded, and nothing else is done.
     */
    @Override
    public void m_142687_(Entity.@NotNull RemovalReason p_20052_) {

    }

    @Override
    public boolean m_213877_() {
        // Fixed at false, whatever the superclass state.
        return false;
    }

    @Override
    public void m_146870_() {

    }
    //Damage
    @Override
    public void m_6074_() {

    }

    @Override
    public boolean m_6673_(@NotNull DamageSource source) {
        // Returns true for every damage source.
        return true;
    }

    @Override
    public boolean m_20147_() {
        return true;
    }

    @Override
    public void m_146850_(@NotNull GameEvent p_146851_) {
        // Drops only f_223707_ and f_223706_. All other events reach the superclass.
        if(p_146851_==GameEvent.f_223707_||p_146851_==GameEvent.f_223706_) return;
        super.m_146850_(p_146851_);
    }

    @Override
    public void m_146852_(@NotNull GameEvent p_146853_, @Nullable Entity p_146854_) {
        // Both conditions must hold: the entity must be one Checker recognises and the event one
        // of the two constants. A recognised entity with any other event is still forwarded.
        if(Checker.isFinalEntity(p_146854_)&&(p_146853_ == GameEvent.f_223707_||p_146853_ == GameEvent.f_223706_)) return;
        super.m_146852_(p_146853_, p_146854_);
    }

    @Override
    public void m_5993_(@NotNull Entity p_36178_, int p_36179_, @NotNull DamageSource p_36180_) {
        // Calls naming a recognised entity end here, before the superclass runs.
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
        // A request for Pose.DYING leaves the pose as it was.
        if(p_20125_==Pose.DYING) return;
        super.m_20124_(p_20125_);
    }

    /**
     * The velocity components are discarded.
     */
    @Override
    public void m_5997_(double p_20252_, double p_20253_, double p_20254_) {

    }

    //Movement
    @Override
    public void m_20256_(@NotNull Vec3 p_20257_) {
        // Checked on each call. If the check is false, the vector is dropped without notice.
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
        // Returns false without calling super when the check fails.
        if(!Checker.checkMovementCall()) return false;
        return super.m_264318_(p_265740_, p_265439_, p_265651_, p_265346_, p_265191_, p_265668_, p_265352_);
    }
    @Override
    public void m_6021_(double p_20109_, double p_20110_, double p_20111_) {
        if(!Checker.checkMovementCall()) return;
        super.m_6021_(p_20109_, p_20110_, p_20111_);
    }

    /**
     * Empty override, so the superclass behaviour is skipped.
     */
    @Override
    public void onRemovedFromWorld() {

    }
    @Override
    public boolean canUpdate() {
        return true;
    }
    @Override
    public void canUpdate(boolean value) {
        // Any flag becomes true, in line with the getter above.
        super.canUpdate(true);
    }
    @Override
    public boolean m_20067_() {
        return false;
    }
    @Override
    public void m_20225_(boolean p_20226_) {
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
        // Any value is replaced by 0.
        super.m_146917_(0);
    }
    @Override
    public int m_146888_() {
        return 0;
    }
    @Override
    public void m_7311_(int value) {
        // Stores Integer.MIN_VALUE, regardless of the argument.
        super.m_7311_(Integer.MIN_VALUE);
    }
    @Override
    public boolean m_6060_() {
        return false;
    }
    @Override
    protected int m_6101_() {
        // Returns Integer.MAX_VALUE, not the superclass value.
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
        // Returns false without touching state.
        return false;
    }

    @Override
    public void m_6667_(@NotNull DamageSource p_21027_) {

    }

    //Health
    @Override
    public void m_21153_(float p_21154_) {
        // Stores positive infinity, yet the getter below reports m_21233_(), not the stored value.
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
        // Fixed at false, the reverse of m_6084_ above.
        return false;
    }
    @Override
    public void m_7909_(float p_20971_) {

    }

    @Override
    public void m_6472_(@NotNull DamageSource p_21388_, float p_21389_) {

    }
    @Override
    public void m_6703_(@Nullable LivingEntity p_20960_) {

        // Ignores the argument and sets both fields to null and 0 directly.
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
        // The value comes straight from the superclass only when f_20943_ is a FinalAttributeMap.
        // Otherwise it is remapped through getFinalValue.
        return FinalAttributeMap.getFinalValue(p_21134_,super.m_21133_(p_21134_));
    }
}
