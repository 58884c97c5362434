// Stand-in for Minecraft's net.minecraft.locale.Language (plain, for the finalmod tests).
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

// English only: built-in host strings, then every assets/*/lang/en_us.json found on the class path.
public class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();

    private Language() {
        // Fixed in code here; the game reads these from its own en_us.json.
        table.put("item.modifiers.mainhand", "When in Main Hand:");
        table.put("attribute.modifier.equals.0", "%s %s");
        table.put("attribute.name.generic.attack_damage", "Attack Damage");
        table.put("attribute.name.generic.attack_speed", "Attack Speed");
        try {
            Enumeration<URL> roots = Language.class.getClassLoader().getResources("assets");
            while (roots.hasMoreElements()) load(roots.nextElement());
        } catch (IOException | URISyntaxException e) {
            // An unreadable lang file fails the first getInstance; the game logs it and goes on.
            throw new IllegalStateException("cannot read the lang files", e);
        }
    }

    public static synchronized Language getInstance() {
        // Built on first call; the game loads its table at class init and can swap it via inject.
        if (instance == null) instance = new Language();
        return instance;
    }

    public String getOrDefault(String key) {
        return getOrDefault(key, key);
    }

    public String getOrDefault(String key, String fallback) {
        return table.getOrDefault(key, fallback);
    }

    public boolean has(String key) {
        return table.containsKey(key);
    }

    private void load(URL root) throws IOException, URISyntaxException {
        if ("file".equals(root.getProtocol())) {
            try (Stream<Path> files = Files.walk(Path.of(root.toURI()), 3)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    if (p.getFileName().toString().equals("en_us.json") && p.getParent().getFileName().toString().equals("lang")) {
                        table.putAll(parse(Files.readString(p, StandardCharsets.UTF_8)));
                    }
                }
            }
        } else if ("jar".equals(root.getProtocol())) {
            JarURLConnection connection = (JarURLConnection) root.openConnection();
            connection.setUseCaches(false);
            try (JarFile jar = connection.getJarFile()) {
                for (JarEntry entry : (Iterable<JarEntry>) jar.stream()::iterator) {
                    String n = entry.getName();
                    if (n.startsWith("assets/") && n.endsWith("/lang/en_us.json") && n.split("/").length == 4) {
                        try (InputStream in = jar.getInputStream(entry)) {
                            table.putAll(parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                        }
                    }
                }
            }
        }
    }

    // a flat JSON object of string values
    static Map<String, String> parse(String json) {
        // Takes only string values and keeps %d or %f placeholders as they are; the game reads the
        // file with Gson and turns such placeholders into %s.
        Map<String, String> out = new HashMap<>();
        int[] pos = {json.indexOf('{') + 1};
        while (true) {
            skipSpace(json, pos);
            if (pos[0] >= json.length() || json.charAt(pos[0]) == '}') return out;
            if (json.charAt(pos[0]) == ',') {
                pos[0]++;
                continue;
            }
            String key = readString(json, pos);
            skipSpace(json, pos);
            pos[0]++; // ':'
            skipSpace(json, pos);
            out.put(key, readString(json, pos));
        }
    }

    private static void skipSpace(String s, int[] pos) {
        while (pos[0] < s.length() && Character.isWhitespace(s.charAt(pos[0]))) pos[0]++;
    }

    private static String readString(String s, int[] pos) {
        if (s.charAt(pos[0]) != '"') throw new IllegalArgumentException("expected a string at " + pos[0]);
        StringBuilder sb = new StringBuilder();
        int i = pos[0] + 1;
        while (s.charAt(i) != '"') {
            char c = s.charAt(i++);
            if (c == '\\') {
                char e = s.charAt(i++);
                switch (e) {
                    case 'n' -> sb.append('\n');
                    case 't' -> sb.append('\t');
                    case 'r' -> sb.append('\r');
                    case 'b' -> sb.append('\b');
                    case 'f' -> sb.append('\f');
                    case 'u' -> {
                        sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        i += 4;
                    }
                    default -> sb.append(e);
                }
            } else {
                sb.append(c);
            }
        }
        pos[0] = i + 1;
        return sb.toString();
    }
}
