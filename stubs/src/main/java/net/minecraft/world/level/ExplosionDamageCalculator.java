// Stand-in for Minecraft's net.minecraft.world.level.ExplosionDamageCalculator (plain, for the finalmod tests).
package net.minecraft.world.level;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class ExplosionDamageCalculator {
    public Optional<Float> m_6617_(Explosion explosion, BlockGetter level, BlockPos pos, BlockState state, FluidState fluid) {
        if (state.m_60795_() && fluid.isEmpty()) {
            return Optional.empty();
        }
        // Ignores the fluid's resistance, where Minecraft takes the larger of the block's and the
        // fluid's.
        return Optional.of(state.getExplosionResistance(level, pos, explosion));
    }

    public boolean m_6714_(Explosion explosion, BlockGetter level, BlockPos pos, BlockState state, float power) {
        return true;
    }
}
