// Stand-in for the game's log4j logger as seen by Mixin: WARN and above go to stderr (never stdout), ERROR and above are kept in MixinAgent.ERRORS.
package host;

import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;

/** Mixin logger of the host. Set -Dhost.mixin.log=DEBUG (or INFO, TRACE) to see more. */
public class HostMixinLogger extends LoggerAdapterAbstract {
    private static final Level THRESHOLD = threshold();

    public HostMixinLogger(String id) {
        super(id);
    }

    private static Level threshold() {
        try {
            return Level.valueOf(System.getProperty("host.mixin.log", "WARN").toUpperCase());
        } catch (IllegalArgumentException e) {
            return Level.WARN;
        }
    }

    @Override
    public String getType() {
        return "Host stderr logger";
    }

    @Override
    public void catching(Level level, Throwable t) {
        log(level, "Catching " + t, t);
    }

    @Override
    public void log(Level level, String message, Object... params) {
        FormattedMessage formatted = new FormattedMessage(message, params);
        log(level, formatted.getMessage(), formatted.getThrowable());
    }

    @Override
    public void log(Level level, String message, Throwable t) {
        if (level.compareTo(Level.ERROR) <= 0) {
            // MixinAgent.error prints the stack trace
            MixinAgent.ERRORS.add(new IllegalStateException("[mixin/" + level + "] " + message, t));
        }
        if (level.compareTo(THRESHOLD) <= 0) {
            System.err.println("[" + getId() + "/" + level + "] " + message);
            if (t != null) {
                t.printStackTrace(System.err);
            }
        }
    }

    @Override
    public <T extends Throwable> T throwing(T t) {
        log(Level.WARN, "Throwing " + t, t);
        return t;
    }
}
