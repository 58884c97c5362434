/*
 * Supplies one shared Tier whose numeric methods each return Integer.MAX_VALUE or
 * Float.POSITIVE_INFINITY and whose Ingredient method returns Ingredient.f_43901_.
 */
package net.pririnor.finalmod.misc;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.NotNull;

public class FinalTier implements Tier{
    public static final FinalTier DEFAULT = new FinalTier();
    /**
     * Private, so other classes cannot create instances and share DEFAULT instead.
     */
    private FinalTier() {
    }
    @Override
    public int m_6609_() {
        return Integer.MAX_VALUE;
    }

    @Override
    public float m_6624_() {
        return Float.POSITIVE_INFINITY;
    }

    @Override
    public float m_6631_() {
        return Float.POSITIVE_INFINITY;
    }

    @Override
    public int m_6604_() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int m_6601_() {
        return Integer.MAX_VALUE;
    }

    @NotNull
    @Override
    public Ingredient m_6282_() {
        return Ingredient.f_43901_;
    }

}
