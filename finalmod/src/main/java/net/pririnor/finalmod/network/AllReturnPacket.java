/*
 * Carries one boolean that sets the global flag AllReturnTransformer.allReturnEnabled. When a
 * client receives it, the value is stored as sent. When the server receives it, the value is
 * applied only if the sender holds ALL_RETURN_SWITCHER, and the stored flag is then rebroadcast to
 * every client so all sides agree.
 */
package net.pririnor.finalmod.network;

import java.util.function.Supplier;

import net.pririnor.finalmod.Registries;
import net.pririnor.finalmod.agent.AllReturnTransformer;
import net.pririnor.finalmod.utils.Core;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public record AllReturnPacket(boolean enabled) {
    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(enabled);
    }

    public static AllReturnPacket decode(FriendlyByteBuf buf) {
        return new AllReturnPacket(buf.readBoolean());
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        // The reception side picks the path: a client copies the server's value, while the server
        // first checks the sender.
        if(ctx.getDirection().getReceptionSide().isClient()) {
            ctx.enqueueWork(() -> {
                AllReturnTransformer.allReturnEnabled = enabled;
            });
        }else {
            ctx.enqueueWork(() ->{
                ServerPlayer sender = ctx.getSender();
                // getSender can be null for a packet that has no player behind it; the queued work
                // then does nothing.
                if(sender == null) return;
                if(Core.hasItem(sender.m_150109_(), Registries.ALL_RETURN_SWITCHER)) {
                    AllReturnTransformer.allReturnEnabled = enabled;
                    // The stored flag is broadcast rather than the request itself, and it also
                    // reaches the player who sent the request.
                    NetworkHandler.sendToAll(new AllReturnPacket(AllReturnTransformer.allReturnEnabled));
                }
            });
        }
        // The packet is marked handled on every path, including when the server ignores the
        // request.
        ctx.setPacketHandled(true);
    }
}
