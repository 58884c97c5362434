// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer (plain, for the finalmod tests).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final List<Component> messages = new ArrayList<>();
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, BlockPos.f_121853_, 0.0F, profile);
        this.server = server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) m_9236_();
    }

    public MinecraftServer getServer() {
        return server;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(server, this);
    }

    /**
     * Only stored here; Minecraft sends it to the client.
     */
    @Override
    public void m_213846_(Component message) {
        messages.add(message);
    }

    /**
     * Both checks give fixed false; Minecraft reads the game mode.
     */
    public boolean m_5833_() {
        return false;
    }

    public boolean m_7500_() {
        return false;
    }
}
