/*
 * Changes how two mod items behave as stacks. A FINAL_SWORD stack is never damageable and has its
 * tooltip recoloured. A DEATH stack gets one grey line added to its tooltip. The tooltip work runs
 * at RETURN and edits the list getTooltipLines already built.
 */
package net.pririnor.finalmod.mixins;

import java.util.List;

import net.pririnor.finalmod.Registries;
import net.pririnor.finalmod.utils.ColorText;
import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class) public abstract class ItemStackMixin {
    /**
     * setReturnValue(false) at HEAD means the stack's own damageability is never consulted for
     * this item.
     */
    @Inject(at = @At("HEAD"), method = "isDamageableItem", cancellable = true) private void isDamageableItem(CallbackInfoReturnable<Boolean> cir) {
        if (((ItemStack) (Object) this).m_150930_(Registries.FINAL_SWORD.get())) cir.setReturnValue(false);
    }
    @Inject(at = @At("RETURN"), method = "getTooltipLines", cancellable = true) private void getTooltipLines(Player p_41652_, TooltipFlag p_41653_, CallbackInfoReturnable<List<Component>> cir) {
        ItemStack stack = (ItemStack) (Object) this;
        if (stack.m_150930_(Registries.FINAL_SWORD.get())) {
            List<Component> tooltip = cir.getReturnValue();
            // Adding at index 1 and then 2 places both lines right after the first line. This
            // needs the list to already hold at least one entry. The text and number arguments go
            // to ColorText.chars as given.
            tooltip.add(1, ColorText.chars(I18n.m_118938_("tooltip.finalmod.final1"), "3185d", 500));
            tooltip.add(2, ColorText.chars(I18n.m_118938_("tooltip.finalmod.final2"), "9999f9ff9ff9cf7777777777777777", 3000));
            Component infinityText = ColorText.rainbow(I18n.m_118938_("tooltip.finalmod.infinity"), 0.67f, 1.0f);
            for (int i = 0; i < tooltip.size(); i++) {
                Component line = tooltip.get(i);
                String content = line.getString();
                if (content.contains("\u221e")) {
                    String suffix = content.substring(content.indexOf("\u221e") + 1);
                    MutableComponent newLine = Component.m_237119_();
                    newLine.m_7220_(infinityText).m_7220_(ColorText.brightness(suffix, 0.2f, 800, 0.33f, 0.67f, 0.47f, 0.87f));
                    tooltip.set(i, newLine);
                } else if (line.m_7360_().isEmpty()) {
                    if (line.m_7383_().equals(Style.f_131099_.m_131140_(ChatFormatting.GRAY))) tooltip.set(i, ColorText.rainbow(content, 0.4f, 0.67f));
                    else if (line.m_7383_().equals(Style.f_131099_.m_131140_(ChatFormatting.DARK_GRAY))) tooltip.set(i, ColorText.rainbow(content, 0.4f, 0.33f));
                }
            }
            // The list was changed in place, so this returns the same list object the method
            // produced.
            cir.setReturnValue(tooltip);
        } else if (stack.m_150930_(Registries.DEATH.get())) {
            List<Component> tooltip = cir.getReturnValue();
            MutableComponent component = Component.m_237115_("tooltip.finalmod.death1");
            // The style passed to m_130948_ is the component's own style with GRAY applied. The
            // line lands at index 1, after the first tooltip line.
            tooltip.add(1, component.m_130948_(component.m_7383_().m_131140_(ChatFormatting.GRAY)));
        }
    }
    /**
     * Shadowed so the abstract declaration maps onto ItemStack's own m_150930_.
     */
    @Shadow public abstract boolean m_150930_(Item p_41612_);
}
