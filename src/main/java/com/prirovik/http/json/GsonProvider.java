/*
 * Builds one Gson instance when the class loads, with the DateTime adapter registered, and returns
 * that same instance to every caller.
 */
package com.prirovik.http.json;

public class GsonProvider {
    private static com.google.gson.Gson gson;
    static {
        gson = new com.google.gson.GsonBuilder().registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeAdapter()).create();
    }

    public static com.google.gson.Gson getGson() {
        return gson;
    }
}
