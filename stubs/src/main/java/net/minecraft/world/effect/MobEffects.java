// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects (plain, for the finalmod tests).
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19611_ = new MobEffect("effect.minecraft.night_vision", 0x1F1FA1);
    public static final MobEffect DARKNESS = new MobEffect("effect.minecraft.darkness", 0x292721);
    public static final MobEffect BLINDNESS = new MobEffect("effect.minecraft.blindness", 0x1F1F23);
}
