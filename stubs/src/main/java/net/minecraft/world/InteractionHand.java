// Stand-in for Minecraft's net.minecraft.world.InteractionHand (plain, for the finalmod tests).
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
