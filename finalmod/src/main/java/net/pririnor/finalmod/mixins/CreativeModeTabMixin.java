/*
 * Replaces the display name of a creative tab whose f_40770_ stack passes m_150930_ against
 * FINAL_SWORD. The new name is ColorText.rainbow of the translated "itemGroup.finalmod_tab" key.
 * Every other tab keeps the name its own getDisplayName builds.
 */
package net.pririnor.finalmod.mixins;

import javax.annotation.Nullable;

import net.pririnor.finalmod.Registries;
import net.pririnor.finalmod.utils.ColorText;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CreativeModeTab.class) public abstract class CreativeModeTabMixin {
    /**
     * Marked nullable, so the null test must come before m_150930_ is called on it.
     */
    @Shadow @Nullable public ItemStack f_40770_;
    @Inject(at = @At("HEAD"), method = "getDisplayName", cancellable = true)
    public void getDisplayName(CallbackInfoReturnable<Component> cir) {
        // setReturnValue also cancels the rest of getDisplayName, so the original name is never
        // built for this tab.
        if (f_40770_ != null && f_40770_.m_150930_(Registries.FINAL_SWORD.get())) cir.setReturnValue(ColorText.rainbow(I18n.m_118938_("itemGroup.finalmod_tab"), 0.67f, 1.0f));
    }
}
