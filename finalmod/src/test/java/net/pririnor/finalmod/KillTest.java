package net.pririnor.finalmod;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.util.UUID;

import net.pririnor.finalmod.items.DeathItem;
import net.pririnor.finalmod.mc.entities.*;
import net.pririnor.finalmod.screens.GuiDead;
import net.pririnor.finalmod.utils.entities.EntityKiller;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.entity.LevelEntityGetter;

import org.junit.jupiter.api.Test;

class KillTest extends GameTest {
    @Test
    void victimBecomesHiddenDeadEntityGoneNextTick() {
        finalPlayer();
        ServerLevel level = game.level();
        LivingEntity stand = spawn(EntityType.ARMOR_STAND, 2, 0, 2);
        player.gameMode.attack(stand);
        assertInstanceOf(DeathLivingEntity.class, stand);
        assertTrue(CriteriaTriggers.f_10568_.calls.stream().noneMatch(call -> call.player() == player));
        assertFalse(stand.m_6084_());
        assertEquals(0, stand.m_21223_());
        assertTrue(stand.m_20145_() && stand.m_20067_());
        assertEquals(0, stand.m_21133_(Attributes.f_22276_));
        LevelEntityGetter<Entity> getter = level.m_142646_();
        assertNull(getter.m_142597_(stand.getId()));
        assertNull(getter.m_142694_(stand.getUUID()));
        getter.m_142273_().forEach(e -> assertNotSame(stand, e));
        assertTrue(stored(stand));
        game.tick(1);
        assertFalse(stored(stand));
        assertFalse(level.m_7967_(stand));
        assertFalse(stored(stand));
    }

    @Test
    void killedPlayerSeesFinalDeathScreenAndHoldsDeathItems() {
        ServerPlayer other = new ServerPlayer(game.server, game.level(), new GameProfile(UUID.randomUUID(), "Other"));
        game.server.getPlayerList().placeNewPlayer(other);
        hold(other, Registries.FINAL_SWORD);
        game.tick(1);
        other.gameMode.attack(player);
        assertInstanceOf(DeathServerPlayer.class, player);
        assertTrue(CriteriaTriggers.f_10569_.calls.stream().noneMatch(call -> call.entity() == other));
        GuiGraphics graphics = new GuiGraphics(game.minecraft, new MultiBufferSource.BufferSource());
        ((GuiDead) game.minecraft.screen).m_88315_(graphics, 0, 0, 0);
        assertTrue(graphics.texts.stream().anyMatch(t -> t.text().equals("Player was finally killed")), graphics.texts::toString);
        Inventory inventory = player.m_150109_();
        inventory.m_6836_(0, ItemStack.f_41583_);
        assertTrue(inventory.f_35974_.stream().allMatch(s -> s.m_41720_() instanceof DeathItem));
    }

    @Test
    void killerPicksDeathClassAndSparesFinalEntities() {
        RemotePlayer remote = new RemotePlayer(game.minecraft.f_91073_, new GameProfile(UUID.randomUUID(), "R"));
        Entity item = spawn(EntityType.ITEM, 1, 0, 1);
        EntityKiller.kill(game.localPlayer, null);
        EntityKiller.kill(remote, null);
        EntityKiller.kill(item, null);
        finalPlayer();
        EntityKiller.kill(player, null, true);
        assertInstanceOf(DeathLocalPlayer.class, game.localPlayer);
        assertInstanceOf(DeathRemotePlayer.class, remote);
        assertInstanceOf(DeathEntity.class, item);
        assertInstanceOf(FinalServerPlayer.class, player);
        assertTrue(player.m_6084_());
        assertTrue(stored(player));
    }
}
