/*
 * Sends one SimplePacketType value and acts on it when received. Only KILL has a case, and it acts
 * only on the client, where it opens a GuiDead built from the translation key
 * death.attack.final_kill.
 */
package net.pririnor.finalmod.network;

import java.util.function.Supplier;

import net.pririnor.finalmod.screens.GuiDead;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.network.NetworkEvent;

public record SimplePacket(SimplePacketType type) {

    public void encode(FriendlyByteBuf buf) {
        buf.m_130068_(type);
    }

    public static SimplePacket decode(FriendlyByteBuf buf) {
        // decode must name the same enum class that encode writes, or the two sides disagree on
        // the value.
        return new SimplePacket(buf.m_130066_(SimplePacketType.class));
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        // A type without a case does nothing but is still marked handled below, and a KILL that
        // arrives on the server is likewise ignored.
        switch (type) {
            case KILL -> {
                if(ctx.getDirection().getReceptionSide().isClient()) {
                    ctx.enqueueWork(() -> {
                        Minecraft instance = Minecraft.m_91087_();
                        // The work stops here when f_91074_ is null, because its m_5446_ value is
                        // the argument to the death message.
                        if(instance.f_91074_ == null) return;
                        instance.m_91152_(new GuiDead(Component.m_237110_("death.attack.final_kill", instance.f_91074_.m_5446_())));
                    });
                }
            }
        }
        ctx.setPacketHandled(true);
    }
}
