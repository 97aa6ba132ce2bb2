/*
 * Holds a single check of whether a long identifier equals exactly one.
 */
package fm.jihua.here.database;

public class IdCheck {
    public static boolean isIdOne(long id) {
        return id == 1;
    }
}
