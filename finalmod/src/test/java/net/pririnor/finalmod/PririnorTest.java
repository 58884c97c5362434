package net.pririnor.finalmod;

import static net.pririnor.finalmod.utils.entities.Checker.isDeathEntity;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.pririnor.finalmod.entities.FinalLightningBolt;
import net.pririnor.finalmod.entities.Pririnor;
import net.pririnor.finalmod.entities.ai.PririnorAbility;
import net.pririnor.finalmod.utils.Core;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class PririnorTest extends GameTest {
    Pririnor boss() {
        return spawn(Registries.PRIRINOR.get(), 1000, 0, 0);
    }

    ArmorStand stand(double x, double y, double z) {
        return spawn(EntityType.ARMOR_STAND, x, y, z);
    }

    @Test
    void eggSpawnsAnUntouchableBossThatBringsNight() {
        hold(player, Registries.PRIRINOR_SPAWN_EGG);
        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(300, 0, 0), Direction.UP);
        Pririnor p = (Pririnor) Core.getEntities(game.level()).stream().filter(e -> e instanceof Pririnor).findFirst().orElseThrow();
        assertEquals(new Vec3(300.5, 1, 0.5), p.m_20182_());
        assertFalse(p.m_6469_(p.m_269291_().m_269264_(), Float.MAX_VALUE));
        assertTrue(p.m_20147_());
        game.tick(1);
        assertEquals(18000, game.level().getDayTime());
        assertFalse(game.level().raining);
    }

    @Test
    void contactKills() {
        Pririnor p = boss();
        ArmorStand a = stand(1005, 10, 5);
        game.tick(1);
        assertTrue(isDeathEntity(a));
        assertTrue(Math.abs(p.m_20185_() - 1000) < 3);
    }

    @Test
    void targetsAMortalOnceIdleAndStrikesIt() {
        finalPlayer().m_6034_(1010, 0, 0);
        Pririnor p = boss();
        ArmorStand a = stand(1150, 0, 0);
        p.throwAbility.abilityTicks = 0;
        game.tick(1);
        assertNull(p.m_5448_());
        p.throwAbility.abilityTicks = -1;
        game.tick(1);
        assertSame(a, p.m_5448_());
        assertEquals(a.m_20182_(), p.m_20182_());
        assertTrue(isDeathEntity(a));
    }

    @Test
    void chunkTicksCallLightning() {
        boss();
        game.tick(1);
        Core.random.setSeed(3);
        for (int i = 0; i < 4000; i++) {
            game.level().m_8714_(game.level().chunks.get(0), 3);
        }
        List<Entity> bolts = Core.getEntities(game.level()).stream().filter(e -> e instanceof FinalLightningBolt).toList();
        assertFalse(bolts.isEmpty());
        assertFalse(((FinalLightningBolt) bolts.get(0)).visualOnly);
    }

    @Test
    void theFourAbilities() {
        Pririnor p = boss();
        finalPlayer().m_6034_(1005, 0, 0);
        ArmorStand a = stand(1010, 0, 0);
        p.throwAbility.start();
        p.throwAbility.update();
        assertTrue(a.m_20184_().f_82480_ > 0);
        assertEquals(0, p.m_20184_().f_82480_);
        p.throwAbility.end();
        assertTrue(isDeathEntity(a));

        float yaw = p.m_146908_();
        Vec3 beam = p.m_146892_().m_82549_(Vec3.m_82498_(40, yaw).m_82490_(40));
        ArmorStand b = stand(beam.f_82479_, beam.f_82480_, beam.f_82481_);
        p.laserAbility.start();
        p.laserAbility.update();
        assertTrue(isDeathEntity(b));
        p.laserAbility.update();
        assertEquals(yaw + 3.6f, p.m_146908_(), 1e-3);
        p.laserAbility.end();
        assertTrue(game.level().sounds.containsAll(List.of(SoundEvents.f_11736_, SoundEvents.f_11738_)));

        ArmorStand c = stand(-5000, 0, 0);
        p.clearAbility.start();
        p.clearAbility.end();
        assertTrue(isDeathEntity(c));

        ArmorStand d = stand(1000, 0, 90);
        p.explosionAbility.start();
        p.explosionAbility.update();
        assertTrue(isDeathEntity(d));
        assertFalse(isDeathEntity(player) || isDeathEntity(p));
    }

    @Test
    void abilityCycle() {
        Pririnor p = boss();
        PririnorAbility laser = p.laserAbility, clear = p.clearAbility;
        assertEquals(laser.cooldownTicks / 2, laser.currentCooldown);
        laser.update();
        assertEquals(laser.cooldownTicks / 2 - 1, laser.currentCooldown);

        p.throwAbility.abilityTicks = 0;
        laser.currentCooldown = clear.currentCooldown = 0;
        for (int i = 0; i < 2000; i++) {
            laser.update();
        }
        assertEquals(-1, laser.abilityTicks);
        p.throwAbility.abilityTicks = -1;
        for (int i = 0; i < 3000 && clear.abilityTicks < 0; i++) {
            clear.update();
        }
        assertEquals(0, clear.abilityTicks);

        p.throwAbility.abilityTicks = clear.abilityTicks = -1;
        for (int i = 0; i < 3000 && laser.abilityTicks < 0; i++) {
            laser.update();
        }
        int run = 0;
        for (; laser.abilityTicks >= 0; run++) {
            laser.update();
        }
        assertEquals(laser.maxTicks, run);
        // end() set the full cooldown; the same update() then counted one off
        assertEquals(laser.cooldownTicks - 1, laser.currentCooldown);
    }

    @Test
    void giantIsFourTimesBiggerAndDrawnWithoutRays() {
        Pririnor g = spawn(Registries.GIANT_PRIRINOR.get(), 1000, 0, 0), n = boss();
        assertEquals(76.8, g.m_20191_().m_82362_(), 1e-3);
        assertEquals(230.4, g.m_20191_().m_82376_(), 1e-3);
        assertEquals(128, g.m_6134_());
        int giant = drawn(g);
        assertTrue(giant > 0 && giant < drawn(n));
    }

    int drawn(Entity e) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        game.minecraft.entityRenderDispatcher.render(e, 0, new PoseStack(), buffers);
        return buffers.vertices().size();
    }
}
