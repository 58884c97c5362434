// Stand-in for Forge's mod loading (FML), plain, for the finalmod tests.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public class ModLoader {
    private static final String MOD_DESC = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER_DESC = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");

    /** What the class scan found for one class annotated @Mod or @Mod.EventBusSubscriber. */
    public static final class ScannedClass {
        public final String className;
        public String modAnnotationValue;
        public boolean subscriber;
        public String subscriberModId = "";
        public String bus = "FORGE";
        public final List<String> dists = new ArrayList<>();

        ScannedClass(String className) {
            this.className = className;
        }
    }

    public static final class LoadedMod {
        public final String modId;
        public final IEventBus modEventBus;
        public final List<ScannedClass> scanned;
        public final List<Class<?>> registeredSubscribers = new ArrayList<>();
        public Object instance;

        LoadedMod(String modId, IEventBus modEventBus, List<ScannedClass> scanned) {
            this.modId = modId;
            this.modEventBus = modEventBus;
            this.scanned = scanned;
        }
    }

    public static final List<LoadedMod> MODS = new ArrayList<>();
    private static boolean loaded;
    private static boolean clientLoaded;

    public static synchronized boolean isLoaded() {
        return loaded;
    }

    // A first load without the client can be followed by a client load, which adds only the client parts.
    public static synchronized void load(boolean client) {
        if (!loaded) {
            loaded = true;
            ClassLoader loader = classLoader();
            for (URL modsToml : resources(loader)) {
                String modId = readModId(modsToml);
                List<ScannedClass> scanned = scan(modsToml);
                LoadedMod mod = new LoadedMod(modId, new EventBus(), scanned);
                MODS.add(mod);
                FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(mod.modEventBus));
                mod.instance = construct(scanned, modId, loader);
                registerSubscribers(mod, loader, false);
            }
            for (LoadedMod mod : MODS) {
                // Only these three registries get a RegisterEvent, posted once on each mod bus,
                // whereas Forge fires one for every registry, blocks included.
                mod.modEventBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
                mod.modEventBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
                mod.modEventBus.post(new RegisterEvent(ForgeRegistries.CREATIVE_MODE_TABS));
            }
            // Fills each tab's icon and items, as the creative screen would on first opening.
            for (CreativeModeTab tab : ForgeRegistries.CREATIVE_MODE_TABS.getValues()) {
                tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
            }
            for (LoadedMod mod : MODS) {
                mod.modEventBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
            }
        }
        if (client && !clientLoaded) {
            clientLoaded = true;
            ClassLoader loader = classLoader();
            for (LoadedMod mod : MODS) {
                registerSubscribers(mod, loader, true);
            }
            for (LoadedMod mod : MODS) {
                mod.modEventBus.post(new EntityRenderersEvent.RegisterRenderers());
            }
        }
    }

    public static void serverStarting(MinecraftServer server) {
        ServerLifecycleHooks.setCurrentServer(server);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        // RegisterCommandsEvent follows ServerStartingEvent here, whereas Forge fires it when the
        // server's command tree is built, before the server starts.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
    }

    private static ClassLoader classLoader() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        return loader != null ? loader : ModLoader.class.getClassLoader();
    }

    private static List<URL> resources(ClassLoader loader) {
        try {
            return Collections.list(loader.getResources("META-INF/mods.toml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String readModId(URL modsToml) {
        try (InputStream in = modsToml.openStream()) {
            Matcher matcher = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!matcher.find()) {
                throw new IllegalStateException("No modId in " + modsToml);
            }
            return matcher.group(1);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Object construct(List<ScannedClass> scanned, String modId, ClassLoader loader) {
        for (ScannedClass c : scanned) {
            if (modId.equals(c.modAnnotationValue)) {
                try {
                    return Class.forName(c.className, true, loader).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot construct mod " + modId + " (" + c.className + ")", e);
                }
            }
        }
        throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
    }

    /** clientOnly false: classes that run on a dedicated server too; true: classes only for the client. */
    private static void registerSubscribers(LoadedMod mod, ClassLoader loader, boolean clientOnly) {
        for (ScannedClass c : mod.scanned) {
            if (!c.subscriber || !(c.subscriberModId.isEmpty() || c.subscriberModId.equals(mod.modId))) {
                continue;
            }
            boolean onServer = c.dists.isEmpty() || c.dists.contains("DEDICATED_SERVER");
            boolean onClient = c.dists.isEmpty() || c.dists.contains("CLIENT");
            if (clientOnly ? (onServer || !onClient) : !onServer) {
                continue;
            }
            Class<?> type;
            try {
                type = Class.forName(c.className, true, loader);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            (c.bus.equals("MOD") ? mod.modEventBus : MinecraftForge.EVENT_BUS).register(type);
            mod.registeredSubscribers.add(type);
        }
    }

    /** Reads the annotations of every class beside the mods.toml, without loading any class. */
    private static List<ScannedClass> scan(URL modsToml) {
        List<ScannedClass> found = new ArrayList<>();
        try {
            if ("jar".equals(modsToml.getProtocol())) {
                JarURLConnection connection = (JarURLConnection) modsToml.openConnection();
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        JarEntry entry = entries.nextElement();
                        if (entry.getName().endsWith(".class")) {
                            try (InputStream in = jar.getInputStream(entry)) {
                                read(in.readAllBytes(), found);
                            }
                        }
                    }
                }
            } else {
                Path root = Paths.get(modsToml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                        read(Files.readAllBytes(file), found);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    private static void read(byte[] bytes, List<ScannedClass> found) {
        ClassReader reader = new ClassReader(bytes);
        ScannedClass c = new ScannedClass(reader.getClassName().replace('/', '.'));
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (MOD_DESC.equals(descriptor)) {
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String name, Object value) {
                            if ("value".equals(name)) c.modAnnotationValue = (String) value;
                        }
                    };
                }
                if (SUBSCRIBER_DESC.equals(descriptor)) {
                    c.subscriber = true;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String name, Object value) {
                            if ("modid".equals(name)) c.subscriberModId = (String) value;
                        }

                        @Override
                        public void visitEnum(String name, String descriptor, String value) {
                            if ("bus".equals(name)) c.bus = value;
                        }

                        @Override
                        public AnnotationVisitor visitArray(String name) {
                            if (!"value".equals(name)) return null;
                            return new AnnotationVisitor(Opcodes.ASM9) {
                                @Override
                                public void visitEnum(String n, String descriptor, String value) {
                                    c.dists.add(value);
                                }
                            };
                        }
                    };
                }
                return null;
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        if (c.modAnnotationValue != null || c.subscriber) {
            found.add(c);
        }
    }
}
