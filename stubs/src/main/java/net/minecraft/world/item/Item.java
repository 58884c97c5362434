// Stand-in for Minecraft's net.minecraft.world.item.Item (plain, for the finalmod tests).
package net.minecraft.world.item;

import java.awt.Color;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ToolAction;

public class Item implements ItemLike {
    // set by the item registry when the item is registered
    @Nullable
    public ResourceLocation registryName;
    private final int maxStackSize;
    private final int maxDamage;
    private final boolean fireResistant;
    private final Rarity rarity;
    private final boolean canRepair;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.fireResistant = properties.fireResistant;
        this.rarity = properties.rarity;
        this.canRepair = properties.canRepair;
    }

    public void setRegistryName(ResourceLocation name) {
        this.registryName = name;
    }

    @Nullable
    public ResourceLocation getRegistryName() {
        return registryName;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public String getDescriptionId() {
        return registryName == null ? "item.unregistered" : "item." + registryName.getNamespace() + "." + registryName.getPath();
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    public Component m_41466_() {
        return Component.m_237115_(getDescriptionId());
    }

    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(getDescriptionId());
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The game's item starts eating when it is edible; this one always passes.
        return InteractionResultHolder.pass(player.m_21120_(hand));
    }

    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public boolean m_8096_(BlockState state) {
        return false;
    }

    public float m_8102_(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    public boolean m_5812_(ItemStack stack) {
        // Always false here, where the game's item glints whenever the stack is enchanted.
        return false;
    }

    public Rarity m_41460_(ItemStack stack) {
        // Ignores enchantments, where the game raises an enchanted stack's rarity: common and
        // uncommon become rare, and rare becomes epic.
        return rarity;
    }

    public boolean m_41475_() {
        return fireResistant;
    }

    public boolean m_8120_(ItemStack stack) {
        return getMaxStackSize(stack) == 1 && isDamageable(stack);
    }

    public int m_6473_() {
        return 0;
    }

    public boolean m_6832_(ItemStack stack, ItemStack repair) {
        return false;
    }

    public boolean m_142522_(ItemStack stack) {
        return isDamaged(stack);
    }

    public int m_142158_(ItemStack stack) {
        return Math.round(13.0F - getDamage(stack) * 13.0F / getMaxDamage(stack));
    }

    // green when new, red when nearly broken
    public int m_142159_(ItemStack stack) {
        float left = Math.max(0.0F, (getMaxDamage(stack) - (float) getDamage(stack)) / getMaxDamage(stack));
        return Color.HSBtoRGB(left / 3.0F, 1.0F, 1.0F) & 0xFFFFFF;
    }

    // Forge (IForgeItem) members

    public int getMaxStackSize(ItemStack stack) {
        return maxStackSize;
    }

    public boolean isDamageable(ItemStack stack) {
        return maxDamage > 0;
    }

    public int getDamage(ItemStack stack) {
        return stack.damage;
    }

    public int getMaxDamage(ItemStack stack) {
        return maxDamage;
    }

    public boolean isDamaged(ItemStack stack) {
        return getDamage(stack) > 0;
    }

    public void setDamage(ItemStack stack, int damage) {
        // The game stores damage as the stack's "Damage" tag entry; here it is a plain field, so
        // the tag never holds it.
        stack.damage = Math.max(0, damage);
    }

    public boolean isRepairable(ItemStack stack) {
        return canRepair && isDamageable(stack);
    }

    public boolean canPerformAction(ItemStack stack, ToolAction action) {
        return false;
    }

    public AABB getSweepHitBox(ItemStack stack, Player player, Entity target) {
        return target.m_20191_().m_82377_(1.0D, 0.25D, 1.0D);
    }

    @Override
    public String toString() {
        return registryName == null ? super.toString() : registryName.getPath();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        boolean fireResistant;
        Rarity rarity = Rarity.COMMON;
        boolean canRepair = true;

        public Properties m_41487_(int max) {
            this.maxStackSize = max;
            return this;
        }

        public Properties m_41503_(int durability) {
            this.maxDamage = durability;
            this.maxStackSize = 1;
            return this;
        }

        public Properties m_41499_(int durability) {
            return maxDamage == 0 ? m_41503_(durability) : this;
        }

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties m_41486_() {
            this.fireResistant = true;
            return this;
        }

        public Properties setNoRepair() {
            this.canRepair = false;
            return this;
        }
    }
}
