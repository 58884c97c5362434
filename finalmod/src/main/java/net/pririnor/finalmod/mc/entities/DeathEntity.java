/*
 * Defines an entity whose overrides pin most of its state to fixed answers. Boolean queries return
 * constants, and setters swap the caller's argument for a constant before delegating to the
 * parent. The int-valued methods report Integer.MAX_VALUE or 0. Position and motion changes reach
 * the parent only when Core.isCallIn accepts the mod's tick-handler name; otherwise they are
 * dropped. Callbacks that receive a killed entity skip the parent when Checker.isFinalEntity
 * accepts the victim.
 */
package net.pririnor.finalmod.mc.entities;

import java.util.Set;

import net.pririnor.finalmod.utils.Core;
import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.RelativeMovement;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class DeathEntity extends Entity {
    public DeathEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean m_213877_() {
        return true;
    }

    @Override
    public boolean m_6673_(@NotNull DamageSource source) {
        return false;
    }

    @Override
    public boolean m_20147_() {
        return false;
    }

    // Movement is only accepted when it is triggered from the mod's entity tick handler
    private boolean finalMod$checkMovementCall() {
        // Each guarded override below asks this first, with the same fixed method-name string. Any
        // call path that fails the check ends the override before the parent is touched.
        return Core.isCallIn("net.pririnor.finalmod.Events.tickEntity");
    }

    @Override
    public void m_20256_(@NotNull Vec3 motion) {
        // Rejected calls return here, so the parent's stored motion keeps its previous value.
        if (!finalMod$checkMovementCall()) return;
        super.m_20256_(motion);
    }

    @Override
    public void m_20334_(double x, double y, double z) {
        if (!finalMod$checkMovementCall()) return;
        super.m_20334_(x, y, z);
    }

    @Override
    public void m_246865_(@NotNull Vec3 motion) {
        if (!finalMod$checkMovementCall()) return;
        super.m_246865_(motion);
    }

    @Override
    public void m_6034_(double x, double y, double z) {
        if (!finalMod$checkMovementCall()) return;
        super.m_6034_(x, y, z);
    }

    @Override
    public boolean m_264318_(@NotNull ServerLevel level, double x, double y, double z, @NotNull Set<RelativeMovement> relativeMovements, float yRot, float xRot) {
        // This overload reports a rejection as false, so callers see that the parent never ran.
        if (!finalMod$checkMovementCall()) return false;
        return super.m_264318_(level, x, y, z, relativeMovements, yRot, xRot);
    }

    @Override
    public void m_6021_(double x, double y, double z) {
        if (!finalMod$checkMovementCall()) return;
        super.m_6021_(x, y, z);
    }

    @Override
    public void m_5993_(@NotNull Entity killed, int score, @NotNull DamageSource source) {
        // Victims accepted by Checker.isFinalEntity never reach the parent. Every other victim
        // gets the normal parent handling.
        if (Checker.isFinalEntity(killed)) return;
        super.m_5993_(killed, score, source);
    }

    @Override
    public boolean m_214076_(@NotNull ServerLevel level, @NotNull LivingEntity killed) {
        // Same filter as the method above, except that the skip is reported to the caller as
        // false.
        if (Checker.isFinalEntity(killed)) return false;
        return super.m_214076_(level, killed);
    }

    /**
     * The empty body means the parent's version of this hook never runs for this entity.
     */
    @Override
    public void onAddedToWorld() {
    }

    @Override
    public void canUpdate(boolean value) {
        // The requested value is discarded and false is forwarded instead, matching the getter
        // below, so no caller can turn the flag on.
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

    @Override
    public void m_20225_(boolean silent) {
        // The silent argument is ignored; the parent stores true on every call.
        super.m_20225_(true);
    }

    @Override
    public boolean m_20145_() {
        return true;
    }

    @Override
    public boolean m_20177_(@NotNull Player player) {
        return true;
    }

    @Override
    public void m_6842_(boolean invisible) {
        // The invisible argument is ignored; the parent stores true on every call.
        super.m_6842_(true);
    }

    @Override
    public boolean m_142391_() {
        return false;
    }

    @Override
    public boolean m_6000_(double dx, double dy, double dz) {
        // 固定有碰撞
        return false;
    }

    @Override
    public void m_146917_(int ticks) {
        // Any tick count, including 0 or a negative value, is replaced by Integer.MAX_VALUE before
        // the parent stores it. The getter below returns that same constant without reading the
        // stored field.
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
    public void m_7311_(int ticks) {
        // Same pattern as the pair above: the parent receives Integer.MAX_VALUE, and the matching
        // getter reports it directly.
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

    /**
     * This hook and the two tag methods below have empty bodies, so nothing extra is registered,
     * read from the tag or written to it.
     */
    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(@NotNull CompoundTag tag) {
    }

    @Override
    protected void m_7380_(@NotNull CompoundTag tag) {
    }
}
