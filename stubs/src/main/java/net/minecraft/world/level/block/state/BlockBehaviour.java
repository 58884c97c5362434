// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour (plain, for the finalmod tests).
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootParams;

public abstract class BlockBehaviour {
    protected final float explosionResistance;

    protected BlockBehaviour(float explosionResistance) {
        this.explosionResistance = explosionResistance;
    }

    public abstract static class BlockStateBase {
        private final Block block;

        protected BlockStateBase(Block block) {
            this.block = block;
        }

        public Block m_60734_() {
            return block;
        }

        public boolean m_60795_() {
            return block.isAir();
        }

        public boolean m_155947_() {
            return block.hasBlockEntity();
        }

        public boolean m_60804_(BlockGetter level, BlockPos pos) {
            return block.isSolid();
        }

        public FluidState getFluidState() {
            return block.isLiquid() ? FluidState.LIQUID : FluidState.EMPTY;
        }

        public float getExplosionResistance(BlockGetter level, BlockPos pos, Explosion explosion) {
            return block.getExplosionResistance();
        }

        /** Extra break effects (experience and the like); none in the stand-in. */
        public void m_222967_(ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        }

        /** The block's own item, once, unless the block drops nothing. */
        public List<ItemStack> m_287290_(LootParams.Builder params) {
            List<ItemStack> drops = new ArrayList<>();
            if (block.dropsItself()) {
                drops.add(block.m_5456_().m_7968_());
            }
            return drops;
        }

        public void onBlockExploded(Level level, BlockPos pos, Explosion explosion) {
            // Only sets air with flags 3; Forge's version also calls wasExploded, so no chained
            // reaction such as TNT priming follows.
            level.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
        }

        @Override
        public String toString() {
            return "BlockState{" + block + "}";
        }
    }
}
