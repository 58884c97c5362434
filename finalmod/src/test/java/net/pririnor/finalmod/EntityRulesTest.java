package net.pririnor.finalmod;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;

import net.pririnor.finalmod.mc.FinalAttributeMap;
import net.pririnor.finalmod.utils.entities.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.common.ForgeMod;

import org.junit.jupiter.api.Test;
import outside.*;

class EntityRulesTest extends GameTest {
    @Test
    void onlyMinecraftAndTheModMoveFinalEntitiesAndNobodyMovesTheDead() throws Exception {
        finalPlayer();
        double x = player.m_20185_();
        Mover.move(player, 7, 0, 7);
        assertEquals(x, player.m_20185_());
        player.m_6034_(7, 0, 7);
        assertEquals(7, player.m_20185_());

        Entity stand = spawn(EntityType.ARMOR_STAND, 1, 0, 1), dead = spawn(EntityType.ARMOR_STAND, 1, 0, 1);
        Mover.move(stand, 3, 0, 3);
        assertEquals(3, stand.m_20185_());
        Pusher pusher = spawn(Pusher.TYPE, 0, 0, 0);
        pusher.target = player;
        game.tick(1);
        assertEquals(7, player.m_20185_());
        pusher.target = stand;
        game.tick(1);
        assertEquals(13, stand.m_20185_());
        EntityKiller.kill(dead, null);
        dead.m_6034_(3, 0, 3);
        assertEquals(1, dead.m_20185_());

        Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        Object halfBuilt = ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(ServerPlayer.class);
        assertFalse(Checker.isFinalEntity(halfBuilt));
        assertFalse(Checker.isFinalEntity(null));
        assertFalse(Checker.isDeathEntity(null));
    }

    @Test
    void finalValuesAreBoostedAndKilledValuesZeroed() {
        Attribute health = Attributes.f_22276_, reach = ForgeMod.BLOCK_REACH.get(), entityReach = ForgeMod.ENTITY_REACH.get();
        assertEquals(20, FinalAttributeMap.getFinalValue(health, 10));
        assertEquals(30, FinalAttributeMap.getFinalValue(health, 30));
        assertEquals(20, FinalAttributeMap.getFinalValue(reach, 5));
        assertEquals(30, FinalAttributeMap.getFinalValue(entityReach, 30));
        assertEquals(20, FinalAttributeMap.getFinalValue(entityReach, 3));
        assertEquals(0.3, FinalAttributeMap.getFinalValue(Attributes.f_22279_, 0.1), 1e-9);
        assertEquals(0.6, FinalAttributeMap.getFinalValue(Attributes.f_22280_, 0.2), 1e-9);
        assertEquals(1.4, FinalAttributeMap.getFinalValue(Attributes.f_22288_, 0.7), 1e-9);
        assertEquals(1, FinalAttributeMap.getFinalValue(Attributes.f_22278_, 0.25));
        assertEquals(2, FinalAttributeMap.getFinalValue(Attributes.f_22281_, 2));
        for (Attribute a : List.of(health, reach, entityReach, Attributes.f_22279_, Attributes.f_22280_, Attributes.f_22288_, Attributes.f_22278_)) {
            assertEquals(0, FinalAttributeMap.getKilledValue(a, 5), a.toString());
        }
        assertEquals(5, FinalAttributeMap.getKilledValue(Attributes.f_22281_, 5));
    }
}
