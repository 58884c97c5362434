/*
 * Owns the mod's one SimpleChannel, registers both packet types on it, and offers helpers that
 * send to the server, to one player or to every player. register must run before any send. A peer
 * whose protocol string differs from the local one is rejected in both directions.
 */
package net.pririnor.finalmod.network;

import net.pririnor.finalmod.utils.Core;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1.1.3";
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            Core.getResourceLocation("main"), () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    /**
     * Each registration takes the next value, so ids follow call order: SimplePacket gets 0 and
     * AllReturnPacket gets 1. Reordering the calls changes the ids that both sides must share.
     */
    private static int packetId = 0;

    public static void register() {
        CHANNEL.registerMessage(packetId++, SimplePacket.class, SimplePacket::encode, SimplePacket::decode, SimplePacket::handle);
        CHANNEL.registerMessage(packetId++, AllReturnPacket.class, AllReturnPacket::encode, AllReturnPacket::decode, AllReturnPacket::handle);
    }

    public static <MSG> void sendToServer(MSG packet) {
        CHANNEL.sendToServer(packet);
    }

    public static <MSG> void sendToClient(ServerPlayer player, MSG packet) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    public static <MSG> void sendToAll(MSG packet) {
        CHANNEL.send(PacketDistributor.ALL.noArg(), packet);
    }
}
