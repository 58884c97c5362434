// Stand-in for Minecraft's net.minecraft.network.chat.Style (plain, for the finalmod tests).
package net.minecraft.network.chat;

import java.util.Objects;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.resources.ResourceLocation;

// Immutable; null means "not set" (inherits from the parent component's style).
public final class Style {
    public static final ResourceLocation DEFAULT_FONT = new ResourceLocation("minecraft", "default");
    public static final Style f_131099_ = new Style(null, null, null, null, null, null, null);

    /**
     * Only color, five flags and font are kept; Minecraft's Style also holds click and hover
     * events and insertion text.
     */
    @Nullable private final TextColor color;
    @Nullable private final Boolean bold;
    @Nullable private final Boolean italic;
    @Nullable private final Boolean underlined;
    @Nullable private final Boolean strikethrough;
    @Nullable private final Boolean obfuscated;
    @Nullable private final ResourceLocation font;

    private Style(@Nullable TextColor color, @Nullable Boolean bold, @Nullable Boolean italic, @Nullable Boolean underlined,
                  @Nullable Boolean strikethrough, @Nullable Boolean obfuscated, @Nullable ResourceLocation font) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
        this.font = font;
    }

    @Nullable
    public TextColor m_131135_() {
        return color;
    }

    public boolean m_131154_() {
        return bold == Boolean.TRUE;
    }

    public boolean m_131161_() {
        return italic == Boolean.TRUE;
    }

    public boolean m_131171_() {
        return underlined == Boolean.TRUE;
    }

    public boolean m_131168_() {
        return strikethrough == Boolean.TRUE;
    }

    public boolean m_131176_() {
        return obfuscated == Boolean.TRUE;
    }

    public boolean m_131179_() {
        return this.equals(f_131099_);
    }

    public ResourceLocation m_131192_() {
        return font != null ? font : DEFAULT_FONT;
    }

    public Style m_131148_(@Nullable TextColor c) {
        return new Style(c, bold, italic, underlined, strikethrough, obfuscated, font);
    }

    public Style m_131140_(@Nullable ChatFormatting f) {
        return m_131148_(f == null ? null : TextColor.m_131270_(f));
    }

    public Style m_178520_(int rgb) {
        return m_131148_(TextColor.m_131266_(rgb));
    }

    public Style m_131136_(@Nullable Boolean b) {
        return new Style(color, b, italic, underlined, strikethrough, obfuscated, font);
    }

    public Style m_131155_(@Nullable Boolean b) {
        return new Style(color, bold, b, underlined, strikethrough, obfuscated, font);
    }

    public Style m_131162_(@Nullable Boolean b) {
        return new Style(color, bold, italic, b, strikethrough, obfuscated, font);
    }

    public Style m_178522_(@Nullable Boolean b) {
        return new Style(color, bold, italic, underlined, b, obfuscated, font);
    }

    public Style m_178524_(@Nullable Boolean b) {
        return new Style(color, bold, italic, underlined, strikethrough, b, font);
    }

    public Style m_131150_(@Nullable ResourceLocation f) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated, f);
    }

    public Style m_131157_(ChatFormatting f) {
        return switch (f) {
            case BOLD -> m_131136_(true);
            case ITALIC -> m_131155_(true);
            case UNDERLINE -> m_131162_(true);
            case STRIKETHROUGH -> m_178522_(true);
            case OBFUSCATED -> m_178524_(true);
            case RESET -> f_131099_;
            default -> m_131140_(f);
        };
    }

    public Style m_131152_(ChatFormatting... formats) {
        Style s = this;
        for (ChatFormatting f : formats) s = s.m_131157_(f);
        return s;
    }

    // this style over a parent: unset values come from the parent
    public Style m_131146_(Style parent) {
        if (this == f_131099_) return parent;
        if (parent == f_131099_) return this;
        return new Style(color != null ? color : parent.color, bold != null ? bold : parent.bold,
                italic != null ? italic : parent.italic, underlined != null ? underlined : parent.underlined,
                strikethrough != null ? strikethrough : parent.strikethrough,
                obfuscated != null ? obfuscated : parent.obfuscated, font != null ? font : parent.font);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Style s && Objects.equals(color, s.color) && Objects.equals(bold, s.bold)
                && Objects.equals(italic, s.italic) && Objects.equals(underlined, s.underlined)
                && Objects.equals(strikethrough, s.strikethrough) && Objects.equals(obfuscated, s.obfuscated)
                && Objects.equals(font, s.font);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, bold, italic, underlined, strikethrough, obfuscated, font);
    }

    @Override
    public String toString() {
        return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined
                + ", strikethrough=" + strikethrough + ", obfuscated=" + obfuscated + ", font=" + font + "}";
    }
}
