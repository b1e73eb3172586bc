/*
 * Replaces a raw 200 response body with the object Gson parses from it, using the shared Gson
 * instance. The target is either a plain Class or a TypeToken, which covers generic types such as
 * lists.
 */
package com.prirovik.http.parse;

import android.text.TextUtils;

import com.prirovik.http.HttpRequest;
import com.prirovik.http.HttpResponse;
import com.prirovik.http.ResponseHandler;
import com.prirovik.http.json.GsonProvider;

import java.util.Locale;

public class JsonResponseHandler implements ResponseHandler {
    private Class type;
    private com.google.gson.reflect.TypeToken<?> converter;

    public <T> JsonResponseHandler(Class<T> type) {
        this.type = type;
    }

    public JsonResponseHandler(com.google.gson.reflect.TypeToken<?> type) {
        this.converter = type;
    }

    @Override
    public void handle(HttpRequest task, HttpResponse response) {
        if (response.getStatusCode() == 200) {
            Object result = response.getBody();
            if (result != null) {
                // The empty default means a missing header reaches the isEmpty test as an empty
                // string, not null. Lower-casing makes the match case-insensitive, so a value like
                // APPLICATION/JSON; charset=utf-8 still matches. Non-JSON bodies are left as raw
                // bytes.
                String contentType = response.getHeader("Content-Type", "").toLowerCase(Locale.ENGLISH);
                if (!TextUtils.isEmpty(contentType) && contentType.contains("application/json".toLowerCase(Locale.ENGLISH))) {
                    byte[] data = (byte[]) result;
                    // A zero-length body becomes null instead of being handed to Gson.
                    if (data.length == 0) {
                        response.setBody(null);
                    } else {
                        try {
                            String json = new String(data, "UTF-8");
                            com.google.gson.Gson gson = GsonProvider.getGson();
                            if (type != null) {
                                response.setBody(gson.fromJson(json, type));
                            } else if (converter != null){
                                response.setBody(gson.fromJson(json, converter.getType()));
                            }
                        } catch (Exception e) {
                            response.setBody(null);
                            throw new RuntimeException(e);
                        }
                    }

                }
            }
        }
    }
}
