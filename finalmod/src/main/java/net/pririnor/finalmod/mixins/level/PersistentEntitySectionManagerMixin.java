/*
 * Controls which entities the persistent entity manager adds, ticks, tracks and removes. Add,
 * start-ticking and start-tracking are refused at HEAD for entities Checker.isDeathEntity accepts.
 * Stop-ticking, stop-tracking and the nested Callback's onRemove are skipped for entities
 * Checker.isFinalEntity accepts. The constructor's getter adapter is replaced with
 * FinalLevelEntityGetterAdapter, so lookups through this manager use the mod's adapter, which
 * LevelEntityGetterAdapterMixin leaves unfiltered.
 */
package net.pririnor.finalmod.mixins.level;

import net.pririnor.finalmod.mc.FinalLevelEntityGetterAdapter;
import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.level.entity.EntityLookup;
import net.minecraft.world.level.entity.EntitySectionStorage;
import net.minecraft.world.level.entity.LevelEntityGetterAdapter;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PersistentEntitySectionManager.class)
public abstract class PersistentEntitySectionManagerMixin<T extends EntityAccess> {
    @Inject(at = @At("HEAD"), method = "addEntity", cancellable = true)
    public void addEntity(T entity, boolean loaded, CallbackInfoReturnable<Boolean> cir) {
        if (Checker.isDeathEntity(entity)) {
            // Setting a return value on a cancellable returnable callback ends the method at once.
            // The add reports false, as if rejected, and the vanilla body that would store the
            // entity never runs.
            cir.setReturnValue(false);
        }
    }

    /**
     * With remap = false, Mixin matches this method by its literal name rather than through the
     * mappings used for the other targets.
     */
    @Inject(at = @At("HEAD"), method = "addEntityWithoutEvent", cancellable = true, remap = false)
    public void addEntityWithoutEvent(T entity, boolean loaded, CallbackInfoReturnable<Boolean> cir) {
        if (Checker.isDeathEntity(entity)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(at = @At("HEAD"), method = "startTicking", cancellable = true)
    void startTicking(T entity, CallbackInfo ci) {
        if (Checker.isDeathEntity(entity)) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "stopTicking", cancellable = true)
    void stopTicking(T entity, CallbackInfo ci) {
        // Once an entity passes this test, it cannot be taken out of ticking through this manager.
        if (Checker.isFinalEntity(entity)) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "startTracking", cancellable = true)
    void startTracking(T entity, CallbackInfo ci) {
        if (Checker.isDeathEntity(entity)) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "stopTracking", cancellable = true)
    void stopTracking(T entity, CallbackInfo ci) {
        if (Checker.isFinalEntity(entity)) {
            ci.cancel();
        }
    }

    @Mixin(PersistentEntitySectionManager.Callback.class)
    public abstract static class CallbackMixin<T extends EntityAccess> {
        /**
         * onRemove receives only the removal reason, so it reads this shadowed field to decide
         * whether to skip.
         */
        @Shadow @Final
        public T f_157609_;

        @Inject(at = @At("HEAD"), method = "onRemove", cancellable = true)
        public void onRemove(Entity.RemovalReason reason, CallbackInfo ci) {
            if (Checker.isFinalEntity(f_157609_)) {
                ci.cancel();
            }
        }
    }

    // Swap the vanilla entity getter for the mod's own adapter
    @Redirect(at = @At(value = "NEW", target = "net/minecraft/world/level/entity/LevelEntityGetterAdapter"), method = "<init>")
    private LevelEntityGetterAdapter<T> levelEntityGetterAdapter(EntityLookup<T> lookup, EntitySectionStorage<T> storage) {
        // This receives the same lookup and storage the constructor would have passed, so the
        // replacement adapter sees the manager's real data.
        return new FinalLevelEntityGetterAdapter<T>(lookup, storage);
    }
}
