// Stand-in for Minecraft's net.minecraft.network.chat.TextColor (plain, for the finalmod tests).
package net.minecraft.network.chat;

import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

public final class TextColor {
    private final int value;

    private TextColor(int value) {
        this.value = value & 0xFFFFFF;
    }

    public static TextColor m_131266_(int rgb) {
        return new TextColor(rgb);
    }

    @Nullable
    public static TextColor m_131270_(ChatFormatting formatting) {
        Integer c = formatting.m_126665_();
        return c == null ? null : new TextColor(c);
    }

    public int m_131265_() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TextColor t && t.value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    /**
     * Always hex here; Minecraft prints a color taken from a ChatFormatting by its name.
     */
    @Override
    public String toString() {
        return String.format("#%06X", value);
    }
}
