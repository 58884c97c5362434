// Stand-in for Minecraft's net.minecraft.world.item.enchantment.ProtectionEnchantment (plain, for the finalmod tests).
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.LivingEntity;

public class ProtectionEnchantment {
    // no armour enchantments in the stand-in, so nothing dampens the knockback
    public static double m_45135_(LivingEntity entity, double knockback) {
        return knockback;
    }
}
