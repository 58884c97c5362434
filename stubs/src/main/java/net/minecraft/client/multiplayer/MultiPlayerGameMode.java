// Stand-in for Minecraft's net.minecraft.client.multiplayer.MultiPlayerGameMode (plain, for the finalmod tests).
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.server.ServerLifecycleHooks;

// The client's side of the mouse: it acts on the client level, then the in-process connection hands the action
// to the same player on the server, as the game's packets do.
public class MultiPlayerGameMode {
    private final LocalPlayer player;

    public MultiPlayerGameMode(LocalPlayer player) {
        this.player = player;
    }

    private ServerPlayer serverPlayer() {
        return ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayer(player.getUUID());
    }

    public void attack(Entity target) {
        serverPlayer().gameMode.attack(target);
    }

    public InteractionResult useItem(InteractionHand hand) {
        player.m_21120_(hand).m_41720_().m_7203_(player.m_9236_(), player, hand);
        return serverPlayer().gameMode.useItem(hand);
    }

    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos, Direction face) {
        return serverPlayer().gameMode.useItemOn(hand, pos, face);
    }

    public void startDestroyBlock(BlockPos pos, Direction face) {
        serverPlayer().gameMode.handleBlockBreakAction(pos, face);
    }
}
