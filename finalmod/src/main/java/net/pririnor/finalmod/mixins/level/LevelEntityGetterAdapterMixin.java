/*
 * Filters what a LevelEntityGetterAdapter reports to its callers. Each hook runs at RETURN, so the
 * vanilla lookup runs in full and only its result is replaced. Entities accepted by
 * Checker.isDeathEntity are dropped from getAll and turned into null by both get overloads. The
 * section-manager mixins install FinalLevelEntityGetterAdapter, which getAll leaves untouched.
 */
package net.pririnor.finalmod.mixins.level;

import java.util.ArrayList;
import java.util.UUID;

import net.pririnor.finalmod.mc.FinalLevelEntityGetterAdapter;
import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.level.entity.LevelEntityGetterAdapter;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LevelEntityGetterAdapter.class)
public abstract class LevelEntityGetterAdapterMixin<T extends EntityAccess> {
    @Inject(at = @At("RETURN"), method = "getAll", cancellable = true)
    public void getAll(CallbackInfoReturnable<Iterable<T>> cir) {
        // FinalLevelEntityGetterAdapter filters its own getAll, and its getAllInternal reaches
        // this method through super: that view must keep the death entities.
        if ((Object) this instanceof FinalLevelEntityGetterAdapter) {
            return;
        }
        // A new list is built on every call, so callers get a copy in the original order. For
        // example, [a, d, b] with d a death entity becomes [a, b].
        ArrayList<T> entities = new ArrayList<>();
        for (T entity : cir.getReturnValue()) {
            if (!Checker.isDeathEntity(entity))
                entities.add(entity);
        }
        cir.setReturnValue(entities);
    }

    @Inject(at = @At("RETURN"), method = "get(I)Lnet/minecraft/world/level/entity/EntityAccess;", cancellable = true)
    public void get(int id, CallbackInfoReturnable<T> cir) {
        // A missing id already yields null, and a death entity now yields null too, so callers
        // cannot tell it from an absent one.
        T entity = cir.getReturnValue();
        if (Checker.isDeathEntity(entity)) {
            cir.setReturnValue(null);
        }
    }

    @Inject(at = @At("RETURN"), method = "get(Ljava/util/UUID;)Lnet/minecraft/world/level/entity/EntityAccess;", cancellable = true)
    public void get(UUID uuid, CallbackInfoReturnable<T> cir) {
        T entity = cir.getReturnValue();
        if (Checker.isDeathEntity(entity)) {
            cir.setReturnValue(null);
        }
    }
}
