// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.DefaultAttributes (plain, for the finalmod tests).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>();
    private static final AttributeSupplier LIVING = LivingEntity.createLivingAttributes().m_22265_();

    public static AttributeSupplier m_22297_(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier != null) {
            return supplier;
        }
        // Built on each call so that Forge's reach attributes are present once registered.
        if (type == EntityType.PLAYER) {
            return Player.createAttributes().m_22265_();
        }
        return LIVING;
    }

    public static boolean hasSupplier(EntityType<?> type) {
        return SUPPLIERS.containsKey(type);
    }
}
