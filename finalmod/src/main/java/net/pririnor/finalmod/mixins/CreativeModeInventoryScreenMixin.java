package net.pririnor.finalmod.mixins;

import net.pririnor.finalmod.Registries;
import net.pririnor.finalmod.utils.ColorText;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(CreativeModeInventoryScreen.class) public abstract class CreativeModeInventoryScreenMixin {
    /**
     * Only the tab title drawn by this screen is swapped; other callers of getDisplayName reach
     * CreativeModeTabMixin instead.
     */
    @Redirect(at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/CreativeModeTab;getDisplayName()Lnet/minecraft/network/chat/Component;"), method = "renderLabels")
    public Component getDisplayName(CreativeModeTab instance) {
        // The tab is matched by its icon stack being the final sword. Here the rainbow uses 0.67
        // for the brightness, while the tab itself uses 1.0.
        if (instance.f_40770_ != null && instance.f_40770_.m_150930_(Registries.FINAL_SWORD.get())) return ColorText.rainbow(I18n.m_118938_("itemGroup.finalmod_tab"), 0.67f, 0.67f);
        return instance.m_40786_();
    }
}
