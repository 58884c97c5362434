// Stand-in for Minecraft's net.minecraft.util.profiling.ProfilerFiller (plain, for the finalmod tests).
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    ProfilerFiller EMPTY = new ProfilerFiller() {
    };

    default void m_6180_(String name) {
    }

    default void m_7238_() {
    }
}
