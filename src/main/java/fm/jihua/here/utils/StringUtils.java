/*
 * Strips trailing characters at or below the space character, returning the same instance when
 * nothing is trimmed.
 */
package fm.jihua.here.utils;

public class StringUtils {
    public static String trimTrailingWhitespace(String source) {
        int last = source.length() - 1;
        int i = last;
        // Example: "ab \n" stops at 'b' (i = 1) and returns "ab". An all-blank string runs down to
        // −1 and gives the empty string.
        while (i >= 0 && source.charAt(i) <= ' ') {
            i--;
        }
        return i != last ? source.substring(0, i + 1) : source;
    }
}
