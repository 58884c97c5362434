// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes (plain, for the finalmod tests).
package net.minecraft.core.particles;

/**
 * Plain objects here, not entries of the game's particle type registry.
 */
public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("flame", false);
    public static final SimpleParticleType f_123759_ = new SimpleParticleType("poof", false);
    public static final SimpleParticleType f_123766_ = new SimpleParticleType("sweep_attack", true);
    public static final SimpleParticleType f_123810_ = new SimpleParticleType("end_rod", false);
    public static final SimpleParticleType f_123812_ = new SimpleParticleType("explosion_emitter", true);
    public static final SimpleParticleType f_123813_ = new SimpleParticleType("explosion", true);
}
