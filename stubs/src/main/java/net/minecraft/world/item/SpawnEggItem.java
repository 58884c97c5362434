// Stand-in for Minecraft's net.minecraft.world.item.SpawnEggItem (plain, for the finalmod tests).
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {
    @Nullable
    private final EntityType<?> defaultType;
    private final int backgroundColor;
    private final int highlightColor;

    // a null type is allowed: Forge's egg supplies its type later through getType
    public SpawnEggItem(@Nullable EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.defaultType = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    public int getColor(int layer) {
        return layer == 0 ? backgroundColor : highlightColor;
    }

    public EntityType<?> m_43228_(@Nullable CompoundTag tag) {
        return defaultType;
    }

    // spawns the egg's type in front of the clicked face (above for the top face)
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        if (!(context.getLevel() instanceof ServerLevel serverLevel)) return InteractionResult.SUCCESS;
        ItemStack stack = context.getItemInHand();
        BlockPos pos = context.getClickedPos().m_121945_(context.getClickedFace());
        if (m_43228_(stack.m_41783_()).m_262496_(serverLevel, pos, MobSpawnType.SPAWN_EGG) != null) {
            stack.m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }
}
