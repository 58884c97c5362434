/*
 * Guards the client level's entity callbacks by cancelling each hooked method at its head, before
 * the vanilla body runs. Hooks that begin an entity's presence (created, ticking start, tracking
 * start) are skipped for entities Checker.isDeathEntity accepts. Hooks that end it (destroyed,
 * ticking end, tracking end) are skipped for entities Checker.isFinalEntity accepts. The outer
 * mixin adds nothing of its own; the work is in the nested mixin, which names its target by its
 * binary class-name string.
 */
package net.pririnor.finalmod.mixins.level;

import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientLevel.class)
public abstract class ClientLevelMixin {
    @Mixin(targets = "net.minecraft.client.multiplayer.ClientLevel$EntityCallbacks")
    public abstract static class EntityCallbacksMixin {
        /**
         * Cancelling at HEAD skips the whole vanilla callback, so a rejected entity gets none of
         * the bookkeeping that callback would have done.
         */
        @Inject(at = @At("HEAD"), method = "onCreated(Lnet/minecraft/world/entity/Entity;)V", cancellable = true)
        public void onCreated(Entity entity, CallbackInfo ci) {
            if (Checker.isDeathEntity(entity))
                ci.cancel();
        }

        /**
         * Destroy is gated by a different test than create, so one entity can be blocked on one
         * side and not on the other.
         */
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
