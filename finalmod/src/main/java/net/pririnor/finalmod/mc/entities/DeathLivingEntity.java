/*
 * Defines a living entity that keeps the plain entity variant's fixed answers, including movement
 * gated by Core.isCallIn and the kill filter from Checker.isFinalEntity. It adds living-specific
 * overrides on top of those. Health is written as negative infinity but read back as 0. Attribute
 * reads come from the parent and may be post-processed by FinalAttributeMap. Every equipment read
 * yields DeathItem.getStack(), and equipment writes are discarded.
 */
package net.pririnor.finalmod.mc.entities;

import java.util.List;
import java.util.Set;

import net.pririnor.finalmod.items.DeathItem;
import net.pririnor.finalmod.mc.FinalAttributeMap;
import net.pririnor.finalmod.utils.Core;
import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.RelativeMovement;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class DeathLivingEntity extends LivingEntity {
    /**
     * Because the constructor is protected, only subclasses or code in this package can create
     * instances.
     */
    protected DeathLivingEntity(EntityType<? extends LivingEntity> type, Level level) {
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
        // A call arriving by any other route makes each guarded setter below return before the
        // parent sees it.
        return Core.isCallIn("net.pririnor.finalmod.Events.tickEntity");
    }

    @Override
    public void m_20256_(@NotNull Vec3 motion) {
        // When rejected, the parent's motion keeps its previous value.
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
        // The ServerLevel overload signals a rejection with false instead of silently returning.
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
        // The parent is skipped only for victims that Checker.isFinalEntity accepts.
        if (Checker.isFinalEntity(killed)) return;
        super.m_5993_(killed, score, source);
    }

    @Override
    public boolean m_214076_(@NotNull ServerLevel level, @NotNull LivingEntity killed) {
        // The same filter applies here, with the skip reported as false.
        if (Checker.isFinalEntity(killed)) return false;
        return super.m_214076_(level, killed);
    }

    /**
     * The empty override means the parent's handling of this hook never runs.
     */
    @Override
    public void onAddedToWorld() {
    }

    @Override
    public void canUpdate(boolean value) {
        // False is forwarded whatever value is passed, so the parent's flag and the getter below
        // stay in agreement.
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
        // The argument is replaced with true before the parent stores it.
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
        // The argument is replaced with true before the parent stores it.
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
        // Any tick value is replaced with Integer.MAX_VALUE, and the getter below returns that
        // constant without consulting the parent.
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
        // As above: the parent stores Integer.MAX_VALUE, and the paired getter reports it
        // directly.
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

    @Override
    public void m_21153_(float health) {
        // Every requested health becomes Float.NEGATIVE_INFINITY in the parent. The getter below
        // ignores the stored value and reports 0.
        super.m_21153_(Float.NEGATIVE_INFINITY);
    }

    @Override
    public float m_21223_() {
        return 0;
    }

    @Override
    public boolean m_6084_() {
        // Returns false on every call, independent of the health value.
        return false;
    }

    // Without the mod's own attribute map, values are passed through FinalAttributeMap.getKilledValue
    @Override
    public double m_21133_(@NotNull Attribute attribute) {
        // The parent's value is always computed first. For example, a parent result of 20.0 is
        // returned unchanged when the map field holds a FinalAttributeMap; otherwise it is handed
        // to getKilledValue together with the attribute.
        if (this.f_20943_ instanceof FinalAttributeMap) {
            return super.m_21133_(attribute);
        }
        return FinalAttributeMap.getKilledValue(attribute, super.m_21133_(attribute));
    }

    @Override
    public @NotNull Iterable<ItemStack> m_6168_() {
        // Builds a new immutable four-element list on each call, with every element from its own
        // DeathItem.getStack() call. List.of throws if any element is null.
        return List.of(
                DeathItem.getStack(),
                DeathItem.getStack(),
                DeathItem.getStack(),
                DeathItem.getStack()
        );
    }

    @Override
    public @NotNull ItemStack m_6844_(@NotNull EquipmentSlot slot) {
        // Every slot gets the same result, so the slot argument is unused.
        return DeathItem.getStack();
    }

    /**
     * Writes are dropped, so neither equipment getter above can ever return a caller-stored stack.
     */
    @Override
    public void m_8061_(@NotNull EquipmentSlot slot, @NotNull ItemStack stack) {

    }

    @Override
    public @NotNull HumanoidArm m_5737_() {
        // Returns a constant, independent of any stored preference.
        return HumanoidArm.RIGHT;
    }
}
