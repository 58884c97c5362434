// Stand-in for Minecraft's net.minecraft.world.entity.MobSpawnType (plain, for the finalmod tests).
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL,
    SPAWNER,
    MOB_SUMMONED,
    EVENT,
    TRIGGERED,
    SPAWN_EGG,
    COMMAND,
    DISPENSER
}
