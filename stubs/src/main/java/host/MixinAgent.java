// Stand-in for Forge's ModLauncher mixin bootstrap: a Java agent that applies the mod's mixins (plain, for the finalmod tests).
package host;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Premain: boots the real Mixin library with {@link HostMixinService}, adds the config named by the agent argument,
 * moves to phase DEFAULT and registers a ClassFileTransformer that runs Mixin's transformer on every class loaded
 * by a class loader that can see the config. Nothing is printed to stdout.
 */
public final class MixinAgent {
    /** Everything that went wrong while applying mixins (transformer exceptions, Mixin ERROR logs). Tests assert it is empty. */
    public static final List<Throwable> ERRORS = Collections.synchronizedList(new ArrayList<>());

    private static final String[] SKIPPED = {
        "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/",
        "com/google/", "it/unimi/", "org/slf4j/", "org/junit/", "org/apache/maven/", "org/opentest4j/", "host/"
    };

    private static volatile IMixinTransformer transformer;

    private MixinAgent() {}

    public static void premain(String arg, Instrumentation inst) {
        String config = arg == null || arg.isBlank() ? "finalmod.mixins.json" : arg.trim();
        if (System.getProperty("mixin.service") == null) {
            System.setProperty("mixin.service", HostMixinService.class.getName());
        }
        MixinBootstrap.init();
        Mixins.addConfiguration(config);
        HostMixinService service = HostMixinService.instance();
        service.gotoPhase(MixinEnvironment.Phase.DEFAULT);
        transformer = service.transformerFactory().createTransformer();
        inst.addTransformer(new Transformer(config));
    }

    /** Records a problem: kept in {@link #ERRORS} and printed to stderr. */
    public static void error(Throwable t) {
        ERRORS.add(t);
        t.printStackTrace(System.err);
    }

    private static final class Transformer implements ClassFileTransformer {
        private final String config;
        private final Map<ClassLoader, Boolean> seesConfig = new WeakHashMap<>();

        Transformer(String config) {
            this.config = config;
        }

        @Override
        public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
            if (loader == null || className == null || redefined != null || skipped(className) || !seesConfig(loader)) {
                return null;
            }
            try {
                String name = className.replace('/', '.');
                byte[] out = transformer.transformClassBytes(name, name, bytes);
                return out == null || out == bytes || Arrays.equals(out, bytes) ? null : out;
            } catch (Throwable t) {
                error(new IllegalStateException("Mixin transformation of " + className + " failed", t));
                return null;
            }
        }

        private static boolean skipped(String className) {
            for (String prefix : SKIPPED) {
                if (className.startsWith(prefix)) {
                    return true;
                }
            }
            return false;
        }

        private boolean seesConfig(ClassLoader loader) {
            synchronized (seesConfig) {
                return seesConfig.computeIfAbsent(loader, l -> l.getResource(config) != null);
            }
        }
    }
}
