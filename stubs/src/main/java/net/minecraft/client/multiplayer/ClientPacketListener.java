// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientPacketListener (plain, for the finalmod tests).
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;

public class ClientPacketListener {
    private final GameProfile localGameProfile;
    // The chat window: each message as it is shown.
    public final List<Component> chat = new ArrayList<>();

    public ClientPacketListener(GameProfile localGameProfile) {
        this.localGameProfile = localGameProfile;
    }

    public GameProfile getLocalGameProfile() {
        return localGameProfile;
    }

    public void handlePlayerChat(UUID sender, Component message) {
        ClientChatReceivedEvent event = new ClientChatReceivedEvent.Player(message, sender);
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            // The message is only added to the list, where Minecraft's client hands it on to the
            // chat display.
            chat.add(event.getMessage());
        }
    }

    public void handleSystemChat(Component message) {
        ClientChatReceivedEvent event = new ClientChatReceivedEvent(message, null);
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            chat.add(event.getMessage());
        }
    }
}
