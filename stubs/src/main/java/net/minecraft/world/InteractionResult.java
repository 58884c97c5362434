// Stand-in for Minecraft's net.minecraft.world.InteractionResult (plain, for the finalmod tests).
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL;

    public boolean consumesAction() {
        return this == SUCCESS || this == CONSUME;
    }
}
