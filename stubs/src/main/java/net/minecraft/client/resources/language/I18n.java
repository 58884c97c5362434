// Stand-in for Minecraft's net.minecraft.client.resources.language.I18n (plain, for the finalmod tests).
package net.minecraft.client.resources.language;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

// en_us only: every assets/<namespace>/lang/en_us.json on the class path, read once.
public class I18n {
    private static Map<String, String> table;

    public static String m_118938_(String key, Object... args) {
        String format = table().getOrDefault(key, key);
        try {
            return args.length == 0 ? format : String.format(format, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + format;
        }
    }

    public static boolean exists(String key) {
        return table().containsKey(key);
    }

    private static synchronized Map<String, String> table() {
        if (table == null) {
            Map<String, String> map = new HashMap<>();
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null) loader = I18n.class.getClassLoader();
            try {
                Set<String> namespaces = new TreeSet<>();
                Enumeration<URL> roots = loader.getResources("assets");
                while (roots.hasMoreElements()) namespaces.addAll(namespacesIn(roots.nextElement()));
                for (String namespace : namespaces) {
                    Enumeration<URL> urls = loader.getResources("assets/" + namespace + "/lang/en_us.json");
                    while (urls.hasMoreElements()) {
                        try (InputStream in = urls.nextElement().openStream()) {
                            parseFlatJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), map);
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException("reading the lang files", e);
            }
            table = map;
        }
        return table;
    }

    // The sub-directories of one class path root's assets/ (a directory or a jar).
    private static Set<String> namespacesIn(URL assets) throws IOException, URISyntaxException {
        Set<String> names = new TreeSet<>();
        if ("file".equals(assets.getProtocol())) {
            File[] dirs = new File(assets.toURI()).listFiles(File::isDirectory);
            if (dirs != null) for (File dir : dirs) names.add(dir.getName());
        } else if (assets.openConnection() instanceof JarURLConnection jar) {
            try (JarFile file = new JarFile(new File(jar.getJarFileURL().toURI()))) {
                file.stream().map(JarEntry::getName).filter(n -> n.startsWith("assets/"))
                        .map(n -> n.substring(7)).filter(n -> n.indexOf('/') > 0)
                        .forEach(n -> names.add(n.substring(0, n.indexOf('/'))));
            }
        }
        return names;
    }

    // A flat {"key": "value", ...} object of strings.
    static void parseFlatJson(String json, Map<String, String> out) {
        int[] pos = {json.indexOf('{') + 1};
        while (true) {
            skipSpace(json, pos);
            if (pos[0] >= json.length() || json.charAt(pos[0]) == '}') return;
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
        if (s.charAt(pos[0]) != '"') throw new IllegalArgumentException("lang file: string expected at " + pos[0]);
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
