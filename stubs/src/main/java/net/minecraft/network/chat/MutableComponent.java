// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent (plain, for the finalmod tests).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    public enum Kind { LITERAL, TRANSLATABLE, EMPTY }

    public final Kind kind;
    // literal text, or the translation key
    public final String text;
    public final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    public MutableComponent(Kind kind, String text, Object[] args) {
        this.kind = kind;
        this.text = text;
        this.args = args;
    }

    @Override
    public String ownText() {
        return switch (kind) {
            case LITERAL -> text;
            case EMPTY -> "";
            case TRANSLATABLE -> translate();
        };
    }

    private String translate() {
        String template = Language.getInstance().getOrDefault(text);
        if (args.length == 0) return template;
        Object[] resolved = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            // Component arguments are flattened to plain text here, so their styles are lost;
            // Minecraft keeps them as styled parts of the result.
            resolved[i] = args[i] instanceof Component c ? c.getString() : args[i];
        }
        try {
            // String.format accepts every Java specifier, while Minecraft's translation parser
            // takes only %s, %n$s and %%.
            return String.format(template, resolved);
        } catch (IllegalFormatException e) {
            return template;
        }
    }

    @Override
    public MutableComponent m_6881_() {
        return new MutableComponent(kind, text, args.clone());
    }

    @Override
    public MutableComponent m_6879_() {
        MutableComponent c = m_6881_().m_6270_(style);
        c.siblings.addAll(siblings);
        return c;
    }

    @Override
    public Style m_7383_() {
        return style;
    }

    @Override
    public List<Component> m_7360_() {
        return siblings;
    }

    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130946_(String literal) {
        return m_7220_(Component.m_237113_(literal));
    }

    public MutableComponent m_130948_(Style s) {
        return m_6270_(s.m_131146_(style));
    }

    public MutableComponent m_130940_(ChatFormatting f) {
        return m_6270_(style.m_131157_(f));
    }

    public MutableComponent m_130944_(ChatFormatting... fs) {
        return m_6270_(style.m_131152_(fs));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && c.kind == kind && c.text.equals(text)
                && java.util.Arrays.equals(c.args, args) && c.style.equals(style) && c.siblings.equals(siblings);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(kind, text, style, siblings);
    }

    @Override
    public String toString() {
        return "Component{" + kind + " '" + text + "', style=" + style + ", siblings=" + siblings + "}";
    }
}
