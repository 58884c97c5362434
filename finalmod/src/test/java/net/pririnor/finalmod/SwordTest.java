package net.pririnor.finalmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.pririnor.finalmod.entities.FinalLightningBolt;
import net.pririnor.finalmod.mc.entities.DeathLivingEntity;
import net.pririnor.finalmod.utils.Core;
import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ToolAction;

import org.junit.jupiter.api.Test;

class SwordTest extends GameTest {
    static final net.minecraft.world.InteractionHand MAIN = net.minecraft.world.InteractionHand.MAIN_HAND;

    List<Entity> bolts() {
        return Core.getEntities(game.level()).stream().filter(e -> e instanceof FinalLightningBolt).toList();
    }

    @Test
    void attackKillsTargetAndSweepAndStrikesTarget() {
        finalPlayer();
        Entity target = spawn(EntityType.ARMOR_STAND, 5, 0, 5), swept = spawn(EntityType.ARMOR_STAND, 5.8, 0, 5),
                far = spawn(EntityType.ARMOR_STAND, 9, 0, 5);
        player.gameMode.attack(target);
        assertInstanceOf(DeathLivingEntity.class, target);
        assertInstanceOf(DeathLivingEntity.class, swept);
        assertTrue(far.m_6084_());
        assertEquals(List.of(target.m_20183_()), bolts().stream().map(Entity::m_20183_).toList());
    }

    @Test
    void useKillsEveryoneAndCallsHundredBolts() {
        finalPlayer();
        Entity stand = spawn(EntityType.ARMOR_STAND, 300, 0, -300);
        player.gameMode.useItem(MAIN);
        assertInstanceOf(DeathLivingEntity.class, stand);
        assertTrue(player.m_6084_());
        List<Entity> bolts = bolts();
        assertEquals(100, bolts.size());
        bolts.forEach(b -> assertTrue(Math.abs(b.m_20185_() - player.m_20185_()) < 65 && Math.abs(b.m_20189_() - player.m_20189_()) < 65));
    }

    @Test
    void sneakUseTogglesDestructionModeAndClientShowsActivation() {
        finalPlayer();
        Entity stand = spawn(EntityType.ARMOR_STAND, 3, 0, 3);
        player.setShiftKeyDown(true);
        player.gameMode.useItem(MAIN);
        assertTrue(Checker.destructionModePlayers.contains(player.m_20149_()));
        player.gameMode.useItem(MAIN);
        assertFalse(Checker.destructionModePlayers.contains(player.m_20149_()));
        assertEquals(List.of(Component.m_237115_("command.destruction_mode.enabled"), Component.m_237115_("command.destruction_mode.disabled")), player.messages);
        assertTrue(stand.m_6084_());

        hold(game.localPlayer, Registries.FINAL_SWORD);
        game.localPlayer.setShiftKeyDown(true);
        game.minecraft.gameMode.useItem(MAIN);
        assertTrue(game.minecraft.f_91063_.itemActivations.get(0).m_150930_(Registries.FINAL_SWORD.get()));
        assertTrue(Checker.destructionModePlayers.contains(player.m_20149_()));
    }

    @Test
    void destructionModeKillRemovesVictimAtOnce() {
        finalPlayer();
        Entity target = spawn(EntityType.ARMOR_STAND, 3, 0, 3);
        Checker.destructionModePlayers.add(player.m_20149_());
        player.gameMode.attack(target);
        assertFalse(stored(target));
    }

    @Test
    void itemsFlyToSwordHolderAndOrbsVanish() {
        hold(player, Registries.FINAL_SWORD);
        Item dirt = Blocks.DIRT.m_5456_();
        Entity item = new ItemEntity(game.level(), 200, 0, -200, new ItemStack(dirt)), orb = spawn(EntityType.EXPERIENCE_ORB, -200, 0, 200);
        game.level().m_7967_(item);
        game.tick(1);
        assertTrue(player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(dirt)));
        assertFalse(stored(item) || stored(orb));
    }

    @Test
    void swordNeverWearsAndDoesEverything() {
        ItemStack sword = new ItemStack(Registries.FINAL_SWORD.get());
        SwordItem item = (SwordItem) sword.m_41720_();
        sword.m_41721_(100);
        assertEquals(0, sword.m_41773_());
        assertFalse(sword.m_41763_());
        assertEquals(Rarity.EPIC, sword.m_41791_());
        assertEquals(Float.POSITIVE_INFINITY, item.m_43299_());
        assertEquals(Float.POSITIVE_INFINITY, item.m_8102_(sword, Blocks.BEDROCK.m_49966_()));
        assertTrue(item.m_142522_(sword));
        assertEquals(13, item.m_142158_(sword));
        int c = item.m_142159_(sword);
        List<Integer> rgb = List.of(c >> 16 & 255, c >> 8 & 255, c & 255);
        assertEquals(255, rgb.stream().max(Integer::compare).get());
        assertEquals(51, rgb.stream().min(Integer::compare).get());
        for (String action : List.of("axe_dig", "pickaxe_dig", "shovel_flatten", "hoe_till", "shears_harvest", "sword_sweep", "shield_block")) {
            assertTrue(item.canPerformAction(sword, ToolAction.get(action)));
        }
    }
}
