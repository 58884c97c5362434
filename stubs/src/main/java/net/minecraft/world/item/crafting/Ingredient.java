// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient (plain, for the finalmod tests).
package net.minecraft.world.item.crafting;

import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient();

    // only the empty ingredient exists in the stand-in: it matches nothing
    @Override
    public boolean test(ItemStack stack) {
        return false;
    }
}
