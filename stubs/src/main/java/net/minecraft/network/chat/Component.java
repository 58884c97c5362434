// Stand-in for Minecraft's net.minecraft.network.chat.Component (plain, for the finalmod tests).
package net.minecraft.network.chat;

import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.util.FormattedCharSink;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(MutableComponent.Kind.LITERAL, text, new Object[0]);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(MutableComponent.Kind.TRANSLATABLE, key, new Object[0]);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(MutableComponent.Kind.TRANSLATABLE, key, args);
    }

    static MutableComponent m_237119_() {
        return new MutableComponent(MutableComponent.Kind.EMPTY, "", new Object[0]);
    }

    Style m_7383_();

    List<Component> m_7360_();

    // the text of this component alone, without its siblings
    String ownText();

    default String getString() {
        StringBuilder sb = new StringBuilder();
        visit((style, text) -> sb.append(text));
        return sb.toString();
    }

    // each piece of text with its effective style (own style over the parent's), in order
    default void visit(BiConsumer<Style, String> out) {
        visit(Style.f_131099_, out);
    }

    default void visit(Style parent, BiConsumer<Style, String> out) {
        Style style = m_7383_().m_131146_(parent);
        String own = ownText();
        if (!own.isEmpty()) out.accept(style, own);
        for (Component sibling : m_7360_()) sibling.visit(style, out);
    }

    // feeds every code point with its style, as the font reads text; stops when the sink says false
    default boolean visitChars(FormattedCharSink sink) {
        int[] index = {0};
        boolean[] going = {true};
        visit((style, text) -> text.codePoints().forEach(cp -> {
            if (going[0]) going[0] = sink.m_6411_(index[0]++, style, cp);
        }));
        return going[0];
    }

    MutableComponent m_6881_();

    MutableComponent m_6879_();
}
