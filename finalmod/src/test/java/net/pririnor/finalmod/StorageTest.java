package net.pririnor.finalmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.pririnor.finalmod.utils.Core;
import net.pririnor.finalmod.utils.entities.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;

import org.junit.jupiter.api.Test;

class StorageTest extends GameTest {
    @Test
    void finalEntitiesStayStoredAndDeathEntitiesAreRefused() {
        finalPlayer();
        ServerLevel level = game.level();
        PersistentEntitySectionManager<Entity> manager = level.getEntityManager();
        manager.m_157570_(player);
        manager.m_157580_(player);
        EntityRemover.forceRemove(player, Entity.RemovalReason.KILLED);
        assertSame(player, level.m_142646_().m_142694_(player.getUUID()));
        assertTrue(stored(player));
        assertTrue(level.getTickingEntities().contains(player));

        Entity dead = EntityType.ITEM.m_20615_(level);
        EntityKiller.kill(dead, null);
        assertFalse(level.m_7967_(dead));
        assertFalse(stored(dead));
        ClientLevel client = game.minecraft.f_91073_;
        Entity clientDead = EntityType.ITEM.m_20615_(client);
        EntityKiller.kill(clientDead, null);
        int count = client.getEntityCount();
        client.addEntity(clientDead);
        assertEquals(count, client.getEntityCount());
    }

    @Test
    void finalInventoryKeepsTheSword() {
        finalPlayer();
        Inventory inventory = player.m_150109_();
        int slot = inventory.f_35977_;
        for (Runnable change : List.<Runnable>of(() -> inventory.m_6836_(slot, ItemStack.f_41583_), () -> inventory.m_7407_(slot, 1),
                () -> inventory.m_182403_(true), inventory::m_6211_)) {
            change.run();
            assertTrue(Core.hasItem(inventory, Registries.FINAL_SWORD));
        }
    }
}
