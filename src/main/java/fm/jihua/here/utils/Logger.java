/*
 * Static logging entry points that take a tag, a message or a throwable. Every method body is
 * empty, so each call returns without producing output.
 */
package fm.jihua.here.utils;

import java.util.Stack;

public class Logger {

    private static final Stack<Long> timestamps = new Stack<>();

    public static void logTagged(String tag, String msg) {
    }

    public static void log(String msg) {
    }

    public static void logVerbose(String msg) {
    }

    public static void logVerboseTagged(String tag, String msg) {
    }

    public static void logWarning(String tag, String msg) {
    }

    public static void logError(String tag, String msg, Throwable error) {
    }

    public static void logException(Exception e) {
    }
}
