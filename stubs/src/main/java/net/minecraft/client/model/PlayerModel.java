// Stand-in for Minecraft's net.minecraft.client.model.PlayerModel (plain, for the finalmod tests).
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final boolean slim;

    public PlayerModel(boolean slim) {
        this.slim = slim;
    }
}
