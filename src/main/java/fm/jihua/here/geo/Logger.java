package fm.jihua.here.geo;

// Logging is disabled: every method is a no-op.
public class Logger {

    private final boolean enabled;

    public Logger() {
        enabled = false;
    }

    public void logDebug(String msg) {
    }

    public void logInfo(String msg) {
    }

    public void logError(String msg) {
    }
}
