/*
 * Adjusts server-level behaviour in three ways. It suppresses damage broadcasts, and entity-event
 * broadcasts with id 3, for entities Checker.isFinalEntity accepts. It adds chances of a
 * FinalLightningBolt strike to every chunk tick. It guards the server's entity callbacks by the
 * same rules as the client mixin. The tickChunk hook is not cancellable, so vanilla chunk ticking
 * continues after the strike logic. The strike chance scales with the size of Pririnor.entities,
 * which is only read here.
 */
package net.pririnor.finalmod.mixins.level;

import java.util.List;

import net.pririnor.finalmod.Registries;
import net.pririnor.finalmod.entities.Pririnor;
import net.pririnor.finalmod.entities.FinalLightningBolt;
import net.pririnor.finalmod.utils.Core;
import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerLevel.class)
public abstract class ServerLevelMixin {
    @Inject(at = @At("HEAD"), method = "broadcastDamageEvent", cancellable = true)
    public void broadcastDamageEvent(Entity entity, DamageSource damageSource, CallbackInfo ci) {
        // Every damage broadcast is dropped for these entities, whatever the damage source.
        if (Checker.isFinalEntity(entity)) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "broadcastEntityEvent", cancellable = true)
    public void broadcastEntityEvent(Entity entity, byte eventId, CallbackInfo ci) {
        // Only event id 3 is suppressed; other event ids for the same entity still go out.
        if (Checker.isFinalEntity(entity) && eventId == 3) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "tickChunk")
    public void tickChunk(LevelChunk chunk, int randomTickSpeed, CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not a ServerLevel at
        // compile time, although at runtime this is the level.
        ServerLevel level = (ServerLevel) (Object) this;
        ChunkPos chunkpos = chunk.m_7697_();
        int minX = chunkpos.m_45604_();
        int minZ = chunkpos.m_45605_();
        // Each tracked Pririnor entity gives the chunk one more chance of a lightning strike
        for (int i = 0; i < Pririnor.entities.size(); i++)
            if (Core.random.nextInt(800) == 0) {
                // The candidate position comes from m_46496_, seeded with the chunk's minimum x
                // and z and 15. It is then moved to the MOTION_BLOCKING heightmap surface.
                BlockPos blockpos = level.m_46496_(minX, 0, minZ, 15);
                BlockPos strikePos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING, blockpos);
                // The search box spans from strikePos up to the m_151558_ height in the same
                // column, then goes through m_82400_(3.0D).
                AABB aabb = new AABB(strikePos, new BlockPos(strikePos.m_123341_(), level.m_151558_(), strikePos.m_123343_())).m_82400_(3.0D);
                // Candidates must be non-null and pass both m_6084_ and m_45527_ at their own
                // position.
                List<LivingEntity> list = level.m_6443_(LivingEntity.class, aabb, livingEntity -> livingEntity != null && livingEntity.m_6084_() && level.m_45527_(livingEntity.m_20183_()));
                if (!list.isEmpty()) {
                    // When any candidate exists, the bolt goes to one of them chosen uniformly,
                    // not to the surface point.
                    strikePos = list.get(Core.random.nextInt(list.size())).m_20183_();
                } else {
                    // When the heightmap result sits at m_141937_() - 1, the point is raised by 2
                    // through m_6630_.
                    if (strikePos.m_123342_() == level.m_141937_() - 1) {
                        strikePos = strikePos.m_6630_(2);
                    }
                }

                FinalLightningBolt lightningbolt = Registries.FINAL_LIGHTNING_BOLT.get().m_20615_(level);
                // If m_20615_ returns null, this roll spawns nothing and the loop moves on.
                if (lightningbolt != null) {
                    lightningbolt.m_20219_(Vec3.m_82539_(strikePos));
                    // visualOnly is set to false before the bolt is added, so it is a full strike
                    // rather than a visual-only one.
                    lightningbolt.visualOnly = false;
                    level.m_7967_(lightningbolt);
                }
            }
    }

    /**
     * These nested hooks repeat the client-side rules: starts are gated by isDeathEntity and ends
     * by isFinalEntity.
     */
    @Mixin(targets = "net.minecraft.server.level.ServerLevel$EntityCallbacks")
    public abstract static class EntityCallbacksMixin {
        @Inject(at = @At("HEAD"), method = "onCreated(Lnet/minecraft/world/entity/Entity;)V", cancellable = true)
        public void onCreated(Entity entity, CallbackInfo ci) {
            if (Checker.isDeathEntity(entity))
                ci.cancel();
        }

        @Inject(at = @At("HEAD"), method = "onDestroyed(Lnet/minecraft/world/entity/Entity;)V", cancellable = true)
        public void onDestroyed(Entity entity, CallbackInfo ci) {
            if (Checker.isFinalEntity(entity))
                ci.cancel();
        }

        @Inject(at = @At("HEAD"), method = "onTickingStart(Lnet/minecraft/world/entity/Entity;)V", cancellable = true)
        public void onTickingStart(Entity entity, CallbackInfo ci) {
            if (Checker.isDeathEntity(entity))
                ci.cancel();
        }

        @Inject(at = @At("HEAD"), method = "onTickingEnd(Lnet/minecraft/world/entity/Entity;)V", cancellable = true)
        public void onTickingEnd(Entity entity, CallbackInfo ci) {
            if (Checker.isFinalEntity(entity))
                ci.cancel();
        }

        @Inject(at = @At("HEAD"), method = "onTrackingStart(Lnet/minecraft/world/entity/Entity;)V", cancellable = true)
        public void onTrackingStart(Entity entity, CallbackInfo ci) {
            if (Checker.isDeathEntity(entity))
                ci.cancel();
        }

        @Inject(at = @At("HEAD"), method = "onTrackingEnd(Lnet/minecraft/world/entity/Entity;)V", cancellable = true)
        public void onTrackingEnd(Entity entity, CallbackInfo ci) {
            if (Checker.isFinalEntity(entity))
                ci.cancel();
        }
    }
}
