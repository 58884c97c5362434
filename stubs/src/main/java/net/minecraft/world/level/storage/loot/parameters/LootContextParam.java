// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParam (plain, for the finalmod tests).
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
    private final String name;

    public LootContextParam(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "<parameter " + name + ">";
    }
}
