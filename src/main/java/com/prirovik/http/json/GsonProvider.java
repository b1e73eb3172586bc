package com.prirovik.http.json;

/**
 * Created once in the static initializer. All JsonResponseHandler parsing shares this instance and
 * the date adapter registered on it.
 */
public class GsonProvider {
    private static com.pelverio.a.f gson;
    static {
        gson = new com.pelverio.a.g().a(org.c.a.b_2.class, new DateTimeTypeAdapter()).a();
    }

    public static com.pelverio.a.f getGson() {
        return gson;
    }
}
