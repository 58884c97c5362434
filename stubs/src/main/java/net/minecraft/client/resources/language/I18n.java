// Stand-in for Minecraft's net.minecraft.client.resources.language.I18n (plain, for the finalmod tests).
package net.minecraft.client.resources.language;

import java.util.IllegalFormatException;
import net.minecraft.locale.Language;

// en_us only, from the lang files on the class path (see Language).
public class I18n {
    public static String m_118938_(String key, Object... args) {
        String format = Language.getInstance().getOrDefault(key);
        try {
            return args.length == 0 ? format : String.format(format, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + format;
        }
    }
}
