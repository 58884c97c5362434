// Stand-in for Minecraft's net.minecraft.core.particles.SimpleParticleType (plain, for the finalmod tests).
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    /**
     * The game keeps no name; the id comes from its registry.
     */
    public final String name;

    public SimpleParticleType(String name, boolean overrideLimiter) {
        super(overrideLimiter);
        this.name = name;
    }

    @Override
    public SimpleParticleType m_6012_() {
        return this;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
