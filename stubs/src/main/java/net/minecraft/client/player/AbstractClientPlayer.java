// Stand-in for Minecraft's net.minecraft.client.player.AbstractClientPlayer (plain, for the finalmod tests).
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    public final ClientLevel clientLevel;

    public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        super(level, new BlockPos(0, 0, 0), 0.0F, profile);
        this.clientLevel = level;
    }

    public ResourceLocation getSkinTextureLocation() {
        // The wide default skin is always returned, whatever the profile; Minecraft's returns the
        // player's own skin.
        return new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");
    }

}
