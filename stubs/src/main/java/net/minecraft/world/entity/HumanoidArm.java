// Stand-in for Minecraft's net.minecraft.world.entity.HumanoidArm (plain, for the finalmod tests).
package net.minecraft.world.entity;

public enum HumanoidArm {
    LEFT,
    RIGHT
}
