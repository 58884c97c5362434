// Stand-in for Minecraft's net.minecraft.core.particles.ParticleOptions (plain, for the finalmod tests).
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> m_6012_();
}
