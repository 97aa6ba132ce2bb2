/*
 * Builds a fresh default Gson on every call; no instance is shared.
 */
package fm.jihua.here.utils;

public class GsonHolder {

    public static com.google.gson.Gson getGson() {
        return new com.google.gson.GsonBuilder()
                .create();
    }
}
