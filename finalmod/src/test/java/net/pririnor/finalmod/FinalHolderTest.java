package net.pririnor.finalmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.pririnor.finalmod.mc.entities.FinalServerPlayer;
import net.pririnor.finalmod.utils.Core;
import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

class FinalHolderTest extends GameTest {
    @Test
    void swordHolderBecomesFinalOnTheServer() {
        finalPlayer();
        assertSame(FinalServerPlayer.class, player.getClass());
        assertTrue(Checker.finalPlayers.contains(player.m_20149_()));

        assertFalse(player.m_6469_(player.m_269291_().m_269264_(), 1000));
        player.m_6074_();
        player.m_142687_(Entity.RemovalReason.KILLED);
        assertFalse(player.m_213877_());
        assertEquals(player.m_21233_(), player.m_21223_());
        assertTrue(player.m_150110_().f_35936_ && player.m_150110_().f_35938_ && player.m_150110_().f_35934_);
        assertEquals(Integer.MAX_VALUE, player.m_36324_().getFoodLevel());
        assertFalse(player.m_6060_());
        assertEquals(0, player.m_146888_());
        assertEquals(3 * 0.1, player.m_21133_(Attributes.f_22279_), 1e-9);
        player.m_21204_().m_22146_(Attributes.f_22279_);
        assertEquals(3 * 0.1, player.m_21133_(Attributes.f_22279_), 1e-9);
        assertTrue(game.level().m_142646_().m_142694_(player.getUUID()) == player);

        DamageSource source = player.m_269291_().m_269264_();
        player.getCombatTracker().m_289194_(source, 5);
        CriteriaTriggers.f_10569_.m_48104_(player, player, source);
        CriteriaTriggers.PLAYER_HURT_ENTITY.m_60112_(player, player, source, 5, 5, false);
        game.level().m_269196_(player, source);
        assertTrue(player.getCombatTracker().entries.isEmpty() && game.level().damageEvents.isEmpty());
        assertTrue(CriteriaTriggers.f_10569_.calls.stream().noneMatch(call -> call.player() == player));
        assertTrue(CriteriaTriggers.PLAYER_HURT_ENTITY.calls.stream().noneMatch(call -> call.entity() == player));
        assertTrue(player.m_6128_());

        player.m_150109_().m_6211_();
        assertTrue(Core.hasItem(player.m_150109_(), Registries.FINAL_SWORD));

        player.m_6034_(0.5, -80, 0.5);
        game.tick(2);
        assertTrue(player.m_20186_() > -80);
    }
}
