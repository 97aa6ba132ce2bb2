/*
 * Base of every response type here, carrying the server's optional notice text beside each
 * payload.
 */
package fm.jihua.here.http.api;

public class BaseResult {
    public static final String ERROR_NO_KEY_LOCATION = "no_key_location";
    public String notice;
}
