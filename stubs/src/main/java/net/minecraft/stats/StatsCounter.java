// Stand-in for Minecraft's net.minecraft.stats.StatsCounter (plain, for the finalmod tests).
package net.minecraft.stats;

public class StatsCounter {
    public StatsCounter() {
    }
}
