// Stand-in for Minecraft's net.minecraft.util.RandomSource (plain, for the finalmod tests).
package net.minecraft.util;

import java.util.Random;

/**
 * Lacks fork, forkPositional and consumeCount, which Minecraft's RandomSource declares.
 */
public interface RandomSource {
    static RandomSource m_216327_() {
        return new Plain(new Random());
    }

    static RandomSource m_216335_(long seed) {
        return new Plain(new Random(seed));
    }

    void m_188584_(long seed);

    int m_188502_();

    int m_188503_(int bound);

    long m_188505_();

    boolean m_188499_();

    float m_188501_();

    double m_188500_();

    double m_188583_();

    default int m_216339_(int min, int maxInclusive) {
        return min + m_188503_(maxInclusive - min + 1);
    }

    default int m_216332_(int origin, int bound) {
        return origin + m_188503_(bound - origin);
    }

    // java.util.Random underneath
    final class Plain implements RandomSource {
        private final Random random;

        Plain(Random random) {
            this.random = random;
        }

        public void m_188584_(long seed) {
            random.setSeed(seed);
        }

        public int m_188502_() {
            return random.nextInt();
        }

        public int m_188503_(int bound) {
            return random.nextInt(bound);
        }

        public long m_188505_() {
            return random.nextLong();
        }

        public boolean m_188499_() {
            return random.nextBoolean();
        }

        public float m_188501_() {
            return random.nextFloat();
        }

        public double m_188500_() {
            return random.nextDouble();
        }

        public double m_188583_() {
            return random.nextGaussian();
        }
    }
}
