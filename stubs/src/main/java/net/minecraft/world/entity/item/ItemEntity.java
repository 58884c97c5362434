// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity (plain, for the finalmod tests).
package net.minecraft.world.entity.item;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int pickupDelay;
    @Nullable
    private UUID target;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        moveTo(x, y, z);
        this.item = stack;
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack stack) {
        this.item = stack;
    }

    public int getPickupDelay() {
        return pickupDelay;
    }

    public void m_32010_(int delay) {
        this.pickupDelay = delay;
    }

    @Nullable
    public UUID getTarget() {
        return target;
    }

    public void m_266426_(@Nullable UUID target) {
        this.target = target;
    }

    /**
     * Unlike Minecraft's item entity, this tick has no age limit, so the entity never despawns,
     * and it never merges with nearby item stacks.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (pickupDelay > 0 && pickupDelay != Short.MAX_VALUE) {
            pickupDelay--;
        }
        if (item.m_41619_()) {
            m_146870_();
        }
    }

    // Gives the stack to the player's inventory; the entity goes away once its stack is used up.
    @Override
    public void m_6123_(Player player) {
        if (f_19853_.m_5776_() || pickupDelay != 0 || target != null && !target.equals(player.getUUID())) {
            return;
        }
        player.m_150109_().m_36054_(item);
        if (item.m_41619_()) {
            m_146870_();
        }
    }

    /**
     * These three bodies are empty here, where the game's item entity registers its synced stack
     * and saves and loads the stack, age and pickup delay.
     */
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
