// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel (plain, for the finalmod tests).
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

/** An in-process connection between the server and the client stand-in: encode, decode, handle. */
public class SimpleChannel {
    /**
     * Messages are found by their class, and unlike Forge the index is never written to the
     * buffer.
     */
    public record MessageType<MSG>(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                   Function<FriendlyByteBuf, MSG> decoder,
                                   BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
    }

    /** Decoded messages handled on each side, in order, for every channel. */
    public static final List<Object> DELIVERED_TO_SERVER = new ArrayList<>();
    public static final List<Object> DELIVERED_TO_CLIENT = new ArrayList<>();

    private final ResourceLocation name;
    private final String version;
    private final Map<Class<?>, MessageType<?>> messages = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name, String version) {
        this.name = name;
        this.version = version;
    }

    public ResourceLocation getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public List<MessageType<?>> getMessageTypes() {
        return List.copyOf(messages.values());
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                      Function<FriendlyByteBuf, MSG> decoder,
                                      BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        for (MessageType<?> existing : messages.values()) {
            if (existing.index() == index) {
                throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
            }
        }
        messages.put(messageType, new MessageType<>(index, messageType, encoder, decoder, messageConsumer));
    }

    /** Goes to the running server, sent by the client's local player. Dropped without a client player or server. */
    public <MSG> void sendToServer(MSG message) {
        Minecraft minecraft = Minecraft.m_91087_();
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (minecraft == null || minecraft.f_91074_ == null || server == null) {
            return;
        }
        ServerPlayer sender = server.getPlayerList().getPlayer(minecraft.f_91074_.getUUID());
        deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender), DELIVERED_TO_SERVER);
    }

    /** Reaches the client only for the target player that is the running client's local player. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        for (ServerPlayer player : target.players()) {
            Minecraft minecraft = Minecraft.m_91087_();
            if (minecraft == null || minecraft.f_91074_ == null) {
                return;
            }
            UUID local = minecraft.f_91074_.getUUID();
            // Targets other than the local player get nothing here, where Forge sends to each of
            // them over its own connection.
            if (player != null && local.equals(player.getUUID())) {
                deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null), DELIVERED_TO_CLIENT);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, NetworkEvent.Context context, List<Object> delivered) {
        MessageType<MSG> type = (MessageType<MSG>) messages.get(message.getClass());
        if (type == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf();
        type.encoder().accept(message, buf);
        MSG received = type.decoder().apply(buf);
        delivered.add(received);
        // The handler runs inside the send call, on the caller's thread, before it returns; in
        // Forge it runs later, on the receiving side.
        type.handler().accept(received, () -> context);
    }
}
