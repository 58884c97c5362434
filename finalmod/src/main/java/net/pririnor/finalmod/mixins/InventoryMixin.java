/*
 * Holds a player's inventory in a fixed state chosen by Checker. For a player passing
 * isFinalEntity it calls Core.keepFinalSword; for one passing isDeathEntity it calls Core.fill
 * with DeathItem.getStack(). Clearing, dropping and clearOrCountMatchingItems are cancelled for
 * both kinds, and isEmpty reports false for them. The changing methods (pickSlot, both removeItem
 * overloads, removeItemNoUpdate, setItem, load, removeFromSelected, replaceWith) run the shared
 * update() after they return. The final check always comes before the death check, so a player
 * passing both is treated as final.
 */
package net.pririnor.finalmod.mixins;

import net.pririnor.finalmod.items.DeathItem;
import net.pririnor.finalmod.utils.Core;
import net.pririnor.finalmod.utils.entities.Checker;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Inventory.class) public abstract class InventoryMixin {
    @Shadow @Final public Player f_35978_;

    /**
     * A final player's inventory is left as it is. A death player's inventory is refilled instead
     * of cleared, and then the clear is cancelled.
     */
    @Inject(at = @At("HEAD"), method = "clearContent", cancellable = true) public void clearContent(CallbackInfo ci) {
        if (Checker.isFinalEntity(f_35978_)) ci.cancel();
        else if (Checker.isDeathEntity(f_35978_)) {
            // The mixin class is not an Inventory subtype at compile time, so the double cast
            // through Object is needed to pass this instance.
            Core.fill((Inventory) (Object) this, DeathItem.getStack());
            ci.cancel();
        }
    }

    /**
     * RETURN injections run after the original change is done, so update() sees the inventory as
     * that method left it.
     */
    @Inject(at = @At("RETURN"), method = "pickSlot") public void pickSlot(CallbackInfo ci) {update();}
    @Inject(at = @At("RETURN"), method = "removeItem(Lnet/minecraft/world/item/ItemStack;)V") public void removeItem(ItemStack stack, CallbackInfo ci) {update();}
    @Inject(at = @At("RETURN"), method = "removeItem(II)Lnet/minecraft/world/item/ItemStack;") public void removeItem(int p_36017_, int p_36018_, CallbackInfoReturnable<ItemStack> cir) {update();}
    @Inject(at = @At("RETURN"), method = "removeItemNoUpdate") public void removeItemNoUpdate(int slot, CallbackInfoReturnable<ItemStack> cir) {update();}
    @Inject(at = @At("RETURN"), method = "setItem") public void setItem(int slot, ItemStack itemStack, CallbackInfo ci){update();}
    @Inject(at = @At("RETURN"), method = "load") public void load(ListTag tag, CallbackInfo ci) {update();}

    /**
     * Both branches answer false even if no items were present, and they call Core first so the
     * inventory is handled before the answer is given.
     */
    @Inject(at = @At("HEAD"), method = "isEmpty", cancellable = true) public void isEmpty(CallbackInfoReturnable<Boolean> cir) {
        if (Checker.isFinalEntity(f_35978_)) {
            Core.keepFinalSword((Inventory) (Object) this);
            cir.setReturnValue(false);
        } else if (Checker.isDeathEntity(f_35978_)) {
            Core.fill((Inventory) (Object) this, DeathItem.getStack());
            cir.setReturnValue(false);
        }
    }

    @Inject(at = @At("RETURN"), method = "removeFromSelected") public void removeFromSelected(boolean removeEntirely, CallbackInfoReturnable<ItemStack> cir) {update();}

    /**
     * Returning 0 cancels the whole clear-or-count for these players, so callers see no items
     * matched or removed.
     */
    @Inject(at = @At("HEAD"), method = "clearOrCountMatchingItems", cancellable = true) public void clearOrCountMatchingItems(CallbackInfoReturnable<Integer> cir) {
        if (Checker.isFinalEntity(f_35978_)) {
            Core.keepFinalSword((Inventory) (Object) this);
            cir.setReturnValue(0);
        } else if (Checker.isDeathEntity(f_35978_)) {
            Core.fill((Inventory) (Object) this, DeathItem.getStack());
            cir.setReturnValue(0);
        }
    }

    @Inject(at = @At("RETURN"), method = "replaceWith") public void replaceWith(Inventory inventory, CallbackInfo ci) {update();}

    /**
     * Follows the same pattern as clearContent: nothing drops for a final player, and a death
     * player's inventory is refilled instead of dropped.
     */
    @Inject(at = @At("HEAD"), method = "dropAll", cancellable = true) public void dropAll(CallbackInfo ci) {
        if (Checker.isFinalEntity(f_35978_)) ci.cancel();
        else if (Checker.isDeathEntity(f_35978_)) {
            Core.fill((Inventory) (Object) this, DeathItem.getStack());
            ci.cancel();
        }
    }

    @Unique private void update() {
        if (Checker.isFinalEntity(f_35978_)) Core.keepFinalSword((Inventory) (Object) this);
        else if (Checker.isDeathEntity(f_35978_)) Core.fill((Inventory) (Object) this, DeathItem.getStack());
    }
}
