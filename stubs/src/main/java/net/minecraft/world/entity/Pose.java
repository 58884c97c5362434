// Stand-in for Minecraft's net.minecraft.world.entity.Pose (plain, for the finalmod tests).
package net.minecraft.world.entity;

public enum Pose {
    STANDING,
    FALL_FLYING,
    SLEEPING,
    SWIMMING,
    CROUCHING,
    DYING
}
