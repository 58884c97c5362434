// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectInstance (plain, for the finalmod tests).
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    // Counts one tick down; returns false once the effect has run out (-1 lasts forever).
    public boolean tick() {
        if (duration == -1) {
            return true;
        }
        return --duration > 0;
    }
}
