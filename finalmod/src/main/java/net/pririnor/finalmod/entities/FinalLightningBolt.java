/*
 * Entity that runs a short timed strike: a countdown in life drives one burst of effects, then a
 * random number of repeat flashes before the entity removes itself. While life is still 2 it plays
 * two weather sounds when m_5776_ holds, and, unless visualOnly has been cleared, it builds and
 * runs an explosion whose per-block value is capped. Each repeat flash resets life to 1 and draws
 * a new seed, so the sounds and explosion happen once per entity.
 */
package net.pririnor.finalmod.entities;

import java.util.Optional;

import net.pririnor.finalmod.utils.entities.EntityRemover;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.NotNull;

public class FinalLightningBolt extends Entity {
    private int life;
    public long seed;
    private int flashes;
    /**
     * Starts true, so the explosion branch runs only if a caller clears this before the first
     * tick.
     */
    public boolean visualOnly = true;

    @Override
    public void m_6074_() {
    }

    @Override
    public void m_142687_(@NotNull RemovalReason reason) {
    }

    public FinalLightningBolt(EntityType<? extends FinalLightningBolt> entityType, Level world) {
        super(entityType, world);
        this.f_19811_ = true;
        this.life = 2;
        this.seed = this.f_19796_.m_188505_();
        // flashes counts the extra flashes after the first; it is decremented on each restart, and
        // removal happens once it reaches 0.
        this.flashes = this.f_19796_.m_188503_(3) + 1;
    }

    @NotNull
    public SoundSource m_5720_() {
        return SoundSource.WEATHER;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.life == 2) {
            if (this.m_9236_().m_5776_()) {
                this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12090_, SoundSource.WEATHER, Float.MAX_VALUE, 0.8F + this.f_19796_.m_188501_() * 0.2F, false);
                this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12089_, SoundSource.WEATHER, 2.0F, 0.5F + this.f_19796_.m_188501_() * 0.2F, false);
            }

            if (!visualOnly) {
                Explosion explosion = new Explosion(this.f_19853_, this, null, new ExplosionDamageCalculator() {
                    @Override
                    public Optional<Float> m_6617_(Explosion explosionIn, BlockGetter reader, BlockPos pos, BlockState state, FluidState fluid) {
                        Optional<Float> value = super.m_6617_(explosionIn, reader, pos, state, fluid);
                        // The inherited value is kept only as bounded by Mth.m_14036_ with 0 and
                        // 0.5, and an empty Optional passes through unchanged.
                        return value.map(aFloat -> Mth.m_14036_(aFloat, 0, 0.5f));
                    }
                }, this.m_20185_(), this.m_20186_(), this.m_20189_(), 3f, true, Explosion.BlockInteraction.DESTROY);
                // The Forge start event is posted but its result is not checked, so the explosion
                // proceeds either way.
                ForgeEventFactory.onExplosionStart(this.f_19853_, explosion);
                explosion.m_46061_();
                explosion.m_46075_(true);
            }

        }

        --this.life;
        if (this.life < 0) {
            if (this.flashes == 0) {
                EntityRemover.forceRemove(this, RemovalReason.DISCARDED);
            } else if (this.life < -this.f_19796_.m_216339_(5, 20)) {
                --this.flashes;
                this.life = 1;
                this.seed = this.f_19796_.m_188505_();
            }
        }

        if (this.life >= 0 && !(this.m_9236_() instanceof ServerLevel)) {
            this.m_9236_().m_6580_(2);
        }

    }

    public boolean m_6783_(double distance) {
        double range = 256.0 * m_20150_();
        return distance < range * range;
    }

    protected void m_8097_() {
    }

    /**
     * Nothing is read or written, so life, flashes, seed and visualOnly are not stored in the tag.
     */
    protected void m_7378_(@NotNull CompoundTag compound) {
    }

    protected void m_7380_(@NotNull CompoundTag compound) {
    }
}
