/*
 * A stackable item, up to 99 per stack, whose display name is rebuilt on each request from random
 * ideograph characters passed to ColorText.blink.
 */
package net.pririnor.finalmod.items;

import net.pririnor.finalmod.Registries;
import net.pririnor.finalmod.utils.ColorText;
import net.pririnor.finalmod.utils.Core;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import org.jetbrains.annotations.NotNull;

public class DeathItem extends Item {
    public DeathItem() {
        super(new Item.Properties().setNoRepair().m_41486_().m_41487_(99).m_41497_(Rarity.UNCOMMON));
    }

    public int getMaxStackSize(ItemStack stack) {
        return 99;
    }

    // Name is a flickering string of random CJK ideographs
    public @NotNull Component m_41466_() {
        // nextInt(origin, bound) excludes the bound, so character codes run from 0x4E00 to 0x9FA5
        // inclusive.
        return ColorText.blink(5, () -> (char) Core.random.nextInt(0x4E00, 0x9FA6));
    }

    public @NotNull Component m_7626_(@NotNull ItemStack itemStack) {
        return ColorText.blink(5, () -> (char) Core.random.nextInt(0x4E00, 0x9FA6));
    }

    /**
     * Returns a fresh full stack of 99 from the registry entry, matching the stack limit set in
     * the constructor.
     */
    public static ItemStack getStack() {
        return new ItemStack(Registries.DEATH.get(), 99);
    }
}
