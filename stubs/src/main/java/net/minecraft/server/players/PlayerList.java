// Stand-in for Minecraft's net.minecraft.server.players.PlayerList (plain, for the finalmod tests).
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.jetbrains.annotations.Nullable;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** Adds the player to the list and its level, then fires PlayerLoggedInEvent. */
    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        player.serverLevel().addNewPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    @Nullable
    public ServerPlayer getPlayer(UUID uuid) {
        for (ServerPlayer player : players) {
            if (player.getUUID().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    public void broadcastSystemMessage(Component message, boolean overlay) {
        for (ServerPlayer player : players) {
            // Overlay is ignored here; Minecraft shows overlay messages above the hotbar rather
            // than in chat.
            player.m_213846_(message);
        }
    }

    // Player chat goes to the connected client (the in-process connection has one).
    public void broadcastChatMessage(Component message, ServerPlayer sender) {
        // Only the local client gets it; Minecraft sends chat to every player.
        Minecraft client = Minecraft.m_91087_();
        if (client != null && client.f_91074_ != null) {
            client.f_91074_.connection.handlePlayerChat(sender.getUUID(), message);
        }
    }

    public MinecraftServer getServer() {
        return server;
    }
}
