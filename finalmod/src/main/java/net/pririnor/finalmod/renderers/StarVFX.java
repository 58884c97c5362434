/*
 * Holds the mutable state of one star: its position, size, current and previous-tick RGBA arrays,
 * age and lifetime. The short constructor starts a star as opaque white at age 0. equals and
 * hashCode cover every field and compare the colour arrays by content, not identity.
 */
package net.pririnor.finalmod.renderers;

import java.util.Arrays;
import java.util.Objects;

import net.minecraft.world.phys.Vec3;

public final class StarVFX {
    public Vec3 position;
    public float size;
    public float[] color;
    public float[] oldColor;
    public int age, maxAge;

    /**
     * The arrays are stored as given, so passing one array for both colours would make them change
     * together.
     */
    public StarVFX(Vec3 position, float size, float[] color, float[] oldColor, int age, int maxAge) {
        this.position = position;
        this.size = size;
        this.color = color;
        this.oldColor = oldColor;
        this.age = age;
        this.maxAge = maxAge;
    }

    public StarVFX(Vec3 position, float size, int maxAge) {
        // color and oldColor get separate arrays because updateStars writes color[3] each tick and
        // relies on oldColor keeping the value from the tick before.
        this(position, size, new float[]{1, 1, 1, 1}, new float[]{1, 1, 1, 1}, 0, maxAge);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj == null || obj.getClass() != getClass()) return false;
        StarVFX that = (StarVFX) obj;
        // floatToIntBits treats NaN as equal to itself and 0.0 as different from −0.0, which
        // matches how the boxed Float in hashCode hashes.
        return Objects.equals(position, that.position)
                && Float.floatToIntBits(size) == Float.floatToIntBits(that.size)
                && Arrays.equals(color, that.color)
                && Arrays.equals(oldColor, that.oldColor)
                && age == that.age
                && maxAge == that.maxAge;
    }

    @Override
    public int hashCode() {
        // The hash depends on fields that change every tick, so a star's hash changes as it ages.
        return Objects.hash(position, size, Arrays.hashCode(color), Arrays.hashCode(oldColor), age, maxAge);
    }

    @Override
    public String toString() {
        return "StarVFX[position=" + position + ", size=" + size + ", color=" + Arrays.toString(color)
                + ", oldColor=" + Arrays.toString(oldColor) + ", age=" + age + ", maxAge=" + maxAge + "]";
    }
}
