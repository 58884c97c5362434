// Stand-in for Minecraft's net.minecraft.core.Registry (plain, for the finalmod tests).
package net.minecraft.core;

public interface Registry<T> {
}
