package net.pririnor.finalmod;

import static net.pririnor.finalmod.utils.entities.Checker.isDeathEntity;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import net.pririnor.finalmod.entities.FinalLightningBolt;
import net.pririnor.finalmod.misc.BigExplosion;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class ExplosionTest extends GameTest {
    void floor(int r) {
        for (int x = -r; x <= r; x++) {
            for (int z = -r; z <= r; z++) {
                game.level().m_46597_(new BlockPos(x, 0, z), Blocks.STONE.m_49966_());
            }
        }
    }

    static int read(FinalLightningBolt bolt, String name) throws Exception {
        Field field = FinalLightningBolt.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(bolt);
    }

    @Test
    void boltFlashesAndLeavesOnlyByItself() throws Exception {
        floor(0);
        FinalLightningBolt bolt = spawn(Registries.FINAL_LIGHTNING_BOLT.get(), 0.5, 1, 0.5);
        bolt.m_6074_();
        bolt.m_142687_(Entity.RemovalReason.KILLED);
        int flashes = read(bolt, "flashes");
        assertTrue(flashes >= 1 && flashes <= 3);
        Set<Long> seeds = new HashSet<>();
        for (int t = 0; t < 100 && !bolt.m_213877_(); t++) {
            seeds.add(bolt.seed);
            game.tick(1);
            if (t < 2) {
                assertEquals(1 - t, read(bolt, "life"));
            }
        }
        assertTrue(bolt.m_213877_());
        assertFalse(game.level().getTickingEntities().contains(bolt));
        assertEquals(flashes + 1, seeds.size());
        assertFalse(game.level().m_46859_(BlockPos.f_121853_));
    }

    @Test
    void boltExplodesWhenNotVisualOnly() {
        floor(0);
        ArmorStand stand = spawn(EntityType.ARMOR_STAND, 2.5, 1, 0.5);
        spawn(Registries.FINAL_LIGHTNING_BOLT.get(), 0.5, 1, 0.5).visualOnly = false;
        game.tick(1);
        assertTrue(game.level().m_46859_(BlockPos.f_121853_));
        assertTrue(stand.m_21223_() < stand.m_21233_());
    }

    @Test
    void bigExplosionBlowsKillsAndBurns() {
        ServerLevel level = game.level();
        floor(12);
        finalPlayer().m_6034_(3, 1, 0);
        ArmorStand near = spawn(EntityType.ARMOR_STAND, 0.5, 1, 7.5), far = spawn(EntityType.ARMOR_STAND, 0.5, 1, 12.5);
        BigExplosion explosion = new BigExplosion(level, null, null, 0.5, 1.5, 0.5, 4, true, Explosion.BlockInteraction.DESTROY);
        explosion.m_46061_();
        explosion.m_46075_(false);
        assertTrue(level.m_46859_(BlockPos.f_121853_));
        assertFalse(level.m_46859_(new BlockPos(12, 0, 12)));
        assertTrue(isDeathEntity(near));
        assertFalse(isDeathEntity(far) || isDeathEntity(player));
        boolean fire = false;
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) {
                fire |= level.m_8055_(new BlockPos(x, 1, z)).m_60734_() == Blocks.FIRE;
            }
        }
        assertTrue(fire);
    }
}
