// Stand-in for Minecraft's net.minecraft.world.entity.player.Abilities (plain, for the finalmod tests).
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35934_;
    public boolean f_35935_;
    public boolean f_35936_;
    public boolean instabuild;
    public boolean f_35938_ = true;
    public float flyingSpeed = 0.05F;
    public float walkingSpeed = 0.1F;
}
