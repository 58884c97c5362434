// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect (plain, for the finalmod tests).
package net.minecraft.world.effect;

public class MobEffect {
    private final String descriptionId;
    private final int color;

    /**
     * Takes the description id directly; Minecraft derives it from the effect's registry key.
     */
    public MobEffect(String descriptionId, int color) {
        this.descriptionId = descriptionId;
        this.color = color;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public int getColor() {
        return color;
    }

    @Override
    public String toString() {
        return descriptionId;
    }
}
