package net.pririnor.finalmod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import host.Launcher;
import host.MixinAgent;
import net.pririnor.finalmod.agent.AllReturnTransformer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Boots a game through the host's launcher (loader, server, client, one player) for each test.
 */
abstract class GameTest {
    Launcher game;
    ServerPlayer player;

    @BeforeEach
    void startGame() {
        AllReturnTransformer.allReturnEnabled = false;
        game = Launcher.start();
        player = game.player;
    }

    @AfterEach
    void mixinsApplied() {
        assertEquals(List.of(), MixinAgent.ERRORS);
    }

    static void hold(Player player, RegistryObject<Item> item) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item.get()));
    }

    /** A holder of the final sword, made final by one level tick. */
    ServerPlayer finalPlayer() {
        hold(player, Registries.FINAL_SWORD);
        game.tick(1);
        return player;
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(game.level());
        entity.m_6034_(x, y, z);
        game.level().m_7967_(entity);
        return entity;
    }

    /** Whether the server level still stores the entity (lookups hide death entities, storage does not). */
    boolean stored(Entity entity) {
        return game.level().getEntityManager().isLoaded(entity.getUUID());
    }
}
