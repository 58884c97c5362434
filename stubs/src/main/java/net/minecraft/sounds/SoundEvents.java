// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents (plain, for the finalmod tests).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * Only five of Minecraft's sound events, built directly without registering them.
     */
    public static final SoundEvent f_11736_ = of("block.beacon.activate");
    public static final SoundEvent f_11738_ = of("block.beacon.deactivate");
    public static final SoundEvent f_11913_ = of("entity.generic.explode");
    public static final SoundEvent f_12089_ = of("entity.lightning_bolt.impact");
    public static final SoundEvent f_12090_ = of("entity.lightning_bolt.thunder");

    private static SoundEvent of(String name) {
        return new SoundEvent(new ResourceLocation("minecraft", name));
    }
}
