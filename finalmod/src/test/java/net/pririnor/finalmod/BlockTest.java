package net.pririnor.finalmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;

import org.junit.jupiter.api.Test;

class BlockTest extends GameTest {
    final BlockPos center = new BlockPos(10, 10, 10);

    int count(Block block) {
        return player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(block.m_5456_())).mapToInt(ItemStack::m_41613_).sum();
    }

    void click(Block block) {
        game.level().m_7731_(center, block.m_49966_(), 3);
        player.gameMode.handleBlockBreakAction(center, Direction.UP);
    }

    @Test
    void leftClickBreaksBlockOrFacingPlaneIntoInventory() {
        finalPlayer();
        for (Direction face : List.of(Direction.WEST, Direction.UP, Direction.NORTH)) {
            for (boolean sneak : new boolean[] {false, true}) {
                List<BlockPos> cube = new ArrayList<>();
                for (int i = 0; i < 27; i++) {
                    cube.add(center.m_7918_(i % 3 - 1, i / 3 % 3 - 1, i / 9 - 1));
                    game.level().m_7731_(cube.get(i), Blocks.STONE.m_49966_(), 3);
                }
                player.setShiftKeyDown(sneak);
                player.gameMode.handleBlockBreakAction(center, face);
                Direction.Axis axis = face.m_122434_();
                for (BlockPos p : cube) {
                    boolean broken = sneak ? p.m_123304_(axis) == center.m_123304_(axis) : p.equals(center);
                    assertEquals(broken, game.level().m_8055_(p).m_60795_(), face + " " + sneak + " " + p);
                }
            }
        }
        assertEquals(30, count(Blocks.STONE));
    }

    @Test
    void blocksGiveTheirItemOnceEvenWithoutDrops() {
        finalPlayer();
        click(Blocks.STONE);
        click(Blocks.BEDROCK);
        hold(player, Registries.DEATH);
        click(Blocks.BEDROCK);
        assertEquals(1, count(Blocks.STONE));
        assertEquals(2, count(Blocks.BEDROCK));
    }
}
