package net.pririnor.finalmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Launcher;
import net.pririnor.finalmod.agent.AllReturnTransformer;
import net.pririnor.finalmod.network.AllReturnPacket;
import net.pririnor.finalmod.network.NetworkHandler;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.network.simple.SimpleChannel;

import org.junit.jupiter.api.Test;

class AllReturnTest extends GameTest {
    static Component msg(String key) {
        return Component.m_237115_("command.all_return." + key);
    }

    @Test
    void switcherTogglesBroadcastsAndTells() {
        hold(player, Registries.ALL_RETURN_SWITCHER);
        SimpleChannel.DELIVERED_TO_CLIENT.clear();
        player.messages.clear();
        player.gameMode.useItem(InteractionHand.MAIN_HAND);
        assertTrue(AllReturnTransformer.allReturnEnabled);
        player.gameMode.useItem(InteractionHand.MAIN_HAND);
        assertFalse(AllReturnTransformer.allReturnEnabled);
        assertEquals(List.of(new AllReturnPacket(true), new AllReturnPacket(false)), SimpleChannel.DELIVERED_TO_CLIENT);
        assertEquals(List.of(msg("enabled"), msg("disabled")), player.messages);
    }

    @Test
    void loginSendsTheFlag() {
        AllReturnTransformer.allReturnEnabled = true;
        SimpleChannel.DELIVERED_TO_CLIENT.clear();
        Launcher.start();
        assertEquals(List.of(new AllReturnPacket(true)), SimpleChannel.DELIVERED_TO_CLIENT);
    }

    @Test
    void clientRequestNeedsTheSwitcher() {
        NetworkHandler.sendToServer(new AllReturnPacket(true));
        assertFalse(AllReturnTransformer.allReturnEnabled);
        hold(player, Registries.ALL_RETURN_SWITCHER);
        NetworkHandler.sendToServer(new AllReturnPacket(true));
        assertTrue(AllReturnTransformer.allReturnEnabled);
    }

    @Test
    void commandReportsTheMode() {
        CommandSourceStack source = player.createCommandSourceStack();
        game.server.getCommands().performPrefixedCommand(source, "/finalmod all_return");
        AllReturnTransformer.allReturnEnabled = true;
        game.server.getCommands().performPrefixedCommand(source, "/finalmod all_return");
        assertEquals(List.of(msg("status_disabled"), msg("status_enabled")), source.messages);
    }
}
