// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState (plain, for the finalmod tests).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState extends BlockBehaviour.BlockStateBase {
    public BlockState(Block block) {
        super(block);
    }
}
