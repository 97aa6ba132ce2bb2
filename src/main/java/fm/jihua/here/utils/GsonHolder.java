package fm.jihua.here.utils;

public class GsonHolder {

    /**
     * Builds a new instance on every call. Nothing is cached.
     */
    public static com.d.a.k getGson() {
        return new com.d.a.r()
                .a();
    }
}
