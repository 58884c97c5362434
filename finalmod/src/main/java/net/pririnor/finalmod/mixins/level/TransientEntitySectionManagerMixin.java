/*
 * Applies the persistent manager's rules to the transient entity manager, which exposes fewer
 * hooks. addEntity is skipped for entities Checker.isDeathEntity accepts, and the Callback's
 * onRemove is skipped for entities Checker.isFinalEntity accepts. The constructor builds a
 * FinalLevelEntityGetterAdapter instead of the vanilla adapter, so LevelEntityGetterAdapterMixin
 * does not filter this manager's lookups.
 */
package net.pririnor.finalmod.mixins.level;

import net.pririnor.finalmod.mc.FinalLevelEntityGetterAdapter;
import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.level.entity.EntityLookup;
import net.minecraft.world.level.entity.EntitySectionStorage;
import net.minecraft.world.level.entity.LevelEntityGetterAdapter;
import net.minecraft.world.level.entity.TransientEntitySectionManager;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TransientEntitySectionManager.class)
public abstract class TransientEntitySectionManagerMixin<T extends EntityAccess> {
    @Inject(at = @At("HEAD"), method = "addEntity", cancellable = true)
    public void addEntity(T entity, CallbackInfo ci) {
        // Here addEntity returns void, so the hook cancels instead of setting a return value. The
        // caller gets no sign that the entity was dropped.
        if (Checker.isDeathEntity(entity)) {
            ci.cancel();
        }
    }

    @Mixin(TransientEntitySectionManager.Callback.class)
    public abstract static class CallbackMixin<T extends EntityAccess> {
        @Shadow @Final
        public T f_157668_;

        @Inject(at = @At("HEAD"), method = "onRemove", cancellable = true)
        public void onRemove(Entity.RemovalReason reason, CallbackInfo ci) {
            if (Checker.isFinalEntity(f_157668_)) {
                ci.cancel();
            }
        }
    }

    // Swap the vanilla entity getter for the mod's own adapter
    @Redirect(at = @At(value = "NEW", target = "net/minecraft/world/level/entity/LevelEntityGetterAdapter"), method = "<init>")
    private LevelEntityGetterAdapter<T> levelEntityGetterAdapter(EntityLookup<T> lookup, EntitySectionStorage<T> storage) {
        // The same lookup and storage the constructor supplied are passed on, so the replacement
        // adapter reads the manager's real data.
        return new FinalLevelEntityGetterAdapter<T>(lookup, storage);
    }
}
