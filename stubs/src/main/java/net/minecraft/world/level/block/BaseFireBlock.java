// Stand-in for Minecraft's net.minecraft.world.level.block.BaseFireBlock (plain, for the finalmod tests).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Concrete here and typeless, unlike Minecraft's abstract, typed class.
 */
public class BaseFireBlock extends Block {
    public BaseFireBlock(String name) {
        super(name, 0.0F, false, false, false);
        noItem();
    }

    /**
     * Ignores both arguments; Minecraft can give soul fire.
     */
    public static BlockState m_49245_(BlockGetter level, BlockPos pos) {
        return Blocks.FIRE.m_49966_();
    }
}
