// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack (plain, for the finalmod tests).
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import org.jetbrains.annotations.Nullable;

public class CommandSourceStack {
    private final MinecraftServer server;
    @Nullable
    private final ServerPlayer player;
    public final List<Component> messages = new ArrayList<>();

    public CommandSourceStack(MinecraftServer server, @Nullable ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public ServerLevel getLevel() {
        return player != null ? player.serverLevel() : server.m_129783_();
    }

    @Nullable
    public ServerPlayer getPlayer() {
        return player;
    }

    /** Records the message and, for a player source, sends it to that player. */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        // allowLogging is ignored; the game also relays logged feedback to operators.
        Component component = message.get();
        messages.add(component);
        if (player != null) {
            player.m_213846_(component);
        }
    }

    public void sendFailure(Component message) {
        // Unlike the game, the failure is not coloured red and is recorded in messages like a
        // success.
        sendSuccess(() -> message, false);
    }
}
