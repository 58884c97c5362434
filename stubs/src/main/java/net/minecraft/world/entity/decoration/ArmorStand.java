// Stand-in for Minecraft's net.minecraft.world.entity.decoration.ArmorStand (plain, for the finalmod tests).
package net.minecraft.world.entity.decoration;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ArmorStand extends LivingEntity {
    private final List<ItemStack> handItems = Arrays.asList(ItemStack.f_41583_, ItemStack.f_41583_);
    private final List<ItemStack> armorItems = Arrays.asList(ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_);
    private boolean marker;

    public ArmorStand(EntityType<? extends ArmorStand> type, Level level) {
        super(type, level);
    }

    public ArmorStand(Level level, double x, double y, double z) {
        this(EntityType.ARMOR_STAND, level);
        moveTo(x, y, z);
    }

    public boolean m_31677_() {
        return marker;
    }

    public void setMarker(boolean marker) {
        this.marker = marker;
    }

    @Override
    public Iterable<ItemStack> m_6167_() {
        return handItems;
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return armorItems;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot.getType() == EquipmentSlot.Type.HAND ? handItems.get(slot.getIndex()) : armorItems.get(slot.getIndex());
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot.getType() == EquipmentSlot.Type.HAND) {
            handItems.set(slot.getIndex(), stack);
        } else {
            armorItems.set(slot.getIndex(), stack);
        }
    }

    @Override
    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }
}
