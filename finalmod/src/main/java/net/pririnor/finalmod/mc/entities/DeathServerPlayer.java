/*
 * DeathServerPlayer is a ServerPlayer whose overrides either return fixed answers or swap each
 * setter argument for a fixed extreme, so the engine cannot move that state. For example, any
 * value passed at 157 is stored as negative infinity, and any value passed at 128 or 140 is stored
 * as Integer.MAX_VALUE. The position and velocity overrides forward to the superclass only while
 * Core.isCallIn accepts a fixed method name. Calls involving an entity that Checker.isFinalEntity
 * recognises stop before the superclass. Attribute reads are remapped through
 * FinalAttributeMap.getKilledValue.
 */
package net.pririnor.finalmod.mc.entities;

import com.mojang.authlib.GameProfile;

import java.util.Set;

import net.pririnor.finalmod.mc.FinalAttributeMap;
import net.pririnor.finalmod.utils.Core;
import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.RelativeMovement;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class DeathServerPlayer extends ServerPlayer {
    /**
     * Passes the server, level and profile straight to ServerPlayer, and adds no fields of its
     * own.
     */
    public DeathServerPlayer(MinecraftServer p_215110_, ServerLevel p_215111_, GameProfile p_215112_) {
        super(p_215110_, p_215111_, p_215112_);
    }
    @Override
    public boolean m_213877_() {
        // Returns true whatever the superclass state is.
        return true;
    }
    //Damage
    @Override
    public boolean m_6673_(@NotNull DamageSource source) {
        // Returns false for every damage source, so the argument is never inspected.
        return false;
    }
    @Override
    public boolean m_20147_() {
        return false;
    }
    //Movement
    // Movement is only applied when called from the mod's entity tick
    private boolean finalMod$checkMovementCall() {
        // Evaluated on each call, with no caching. The string has to keep naming the event method
        // it refers to, or every guarded override below stops forwarding.
        return Core.isCallIn("net.pririnor.finalmod.Events.tickEntity");
    }
    @Override
    public void m_20256_(@NotNull Vec3 p_20257_) {
        // A rejected call returns quietly, without an exception, so the caller cannot tell that
        // the vector was dropped.
        if(!finalMod$checkMovementCall()) return;
        super.m_20256_(p_20257_);
    }
    @Override
    public void m_20334_(double p_20335_, double p_20336_, double p_20337_) {
        if(!finalMod$checkMovementCall()) return;
        super.m_20334_(p_20335_, p_20336_, p_20337_);
    }
    @Override
    public void m_246865_(@NotNull Vec3 p_248544_) {
        if(!finalMod$checkMovementCall()) return;
        super.m_246865_(p_248544_);
    }
    @Override
    public void m_6034_(double p_19886_, double p_19887_, double p_19888_) {
        if(!finalMod$checkMovementCall()) return;
        super.m_6034_(p_19886_, p_19887_, p_19888_);
    }
    @Override
    public boolean m_264318_(ServerLevel p_265740_, double p_265439_, double p_265651_, double p_265346_, @NotNull Set<RelativeMovement> p_265191_, float p_265668_, float p_265352_) {
        // This guarded method returns false without calling super, unlike the void ones, which
        // just return.
        if(!finalMod$checkMovementCall()) return false;
        return super.m_264318_(p_265740_, p_265439_, p_265651_, p_265346_, p_265191_, p_265668_, p_265352_);
    }
    @Override
    public void m_6021_(double p_20109_, double p_20110_, double p_20111_) {
        if(!finalMod$checkMovementCall()) return;
        super.m_6021_(p_20109_, p_20110_, p_20111_);
    }
    @Override
    public void m_5993_(@NotNull Entity p_36178_, int p_36179_, @NotNull DamageSource p_36180_) {
        // Calls naming an entity that Checker recognises never reach the superclass, so none of
        // its handling runs for that entity.
        if(Checker.isFinalEntity(p_36178_)) return;
        super.m_5993_(p_36178_, p_36179_, p_36180_);
    }
    @Override
    public boolean m_214076_(ServerLevel p_215041_, @NotNull LivingEntity p_215042_) {
        // Returns false for a recognised entity before the superclass can act on it.
        if(Checker.isFinalEntity(p_215042_)) return false;
        return super.m_214076_(p_215041_, p_215042_);
    }
    /**
     * The empty body skips the superclass hook completely.
     */
    @Override
    public void onAddedToWorld() {
    }
    @Override
    public void canUpdate(boolean value) {
        // The argument is ignored and false is always stored, so the stored flag matches the
        // getter below.
        super.canUpdate(false);
    }
    @Override
    public boolean canUpdate() {
        return false;
    }
    @Override
    public boolean m_20067_() {
        return true;
    }
    /**
     * Forwards true whatever flag is passed, and the getter above also reports true.
     */
    @Override
    public void m_20225_(boolean p_20226_) {
        super.m_20225_(true);
    }
    @Override
    public boolean m_20145_() {
        return true;
    }
    @Override
    public boolean m_20177_(@NotNull Player p_144852_) {
        return true;
    }
    @Override
    public void m_6842_(boolean p_21052_) {
        // Any flag is replaced by true before it reaches the superclass.
        super.m_6842_(true);
    }
    @Override
    public boolean m_142391_() {
        return false;
    }
    @Override
    public boolean m_6000_(double p_29443_, double p_29444_, double p_29445_) {
        return false;
    }
    //Can not extinguish fire
    @Override
    public void m_146917_(int p_146918_) {
        super.m_146917_(Integer.MAX_VALUE);
    }
    @Override
    public int m_146888_() {
        return Integer.MAX_VALUE;
    }
    @Override
    public boolean m_6060_() {
        return true;
    }
    @Override
    public void m_7311_(int value) {
        // Any value is replaced by Integer.MAX_VALUE, matching the fixed return of the getter
        // below.
        super.m_7311_(Integer.MAX_VALUE);
    }
    @Override
    public int m_20094_() {
        return Integer.MAX_VALUE;
    }
    @Override
    protected int m_6101_() {
        return 0;
    }
    @Override
    public boolean m_5825_() {
        return false;
    }
    //Health
    @Override
    public void m_21153_(float value) {
        // The stored value becomes negative infinity, while the getter below reports 0, not the
        // stored value.
        super.m_21153_(Float.NEGATIVE_INFINITY);
    }
    @Override
    public float m_21223_() {
        return 0;
    }
    @Override
    public boolean m_6084_() {
        return false;
    }
    //Attributes
    @Override
    public double m_21133_(@NotNull Attribute p_21134_) {
        // The value is returned unchanged only when the field f_20943_ already holds a
        // FinalAttributeMap. Otherwise the superclass result and the attribute are passed to
        // getKilledValue.
        if(f_20943_ instanceof FinalAttributeMap) return super.m_21133_(p_21134_);
        return FinalAttributeMap.getKilledValue(p_21134_, super.m_21133_(p_21134_));
    }
}
