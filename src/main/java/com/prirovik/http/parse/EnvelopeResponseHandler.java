/*
 * Parses a 200 response body by choosing a JSON target from the entity-type header. Either of the
 * two recognised envelope values maps the body to EntityAes or EntityRsa. Any other value, or no
 * header, uses the type given at construction. The actual parsing is delegated to a new
 * JsonResponseHandler, which replaces the response body in place.
 */
package com.prirovik.http.parse;

import android.text.TextUtils;

import com.prirovik.http.HttpRequest;
import com.prirovik.http.HttpResponse;
import com.prirovik.http.ResponseHandler;
import com.prirovik.http.beans.EntityAes;
import com.prirovik.http.beans.EntityRsa;

public class EnvelopeResponseHandler implements ResponseHandler {
    private Class entityClass;
    private com.google.gson.reflect.TypeToken<?> fallbackConverter;

    public <T> EnvelopeResponseHandler(com.google.gson.reflect.TypeToken<T> type) {
        this.fallbackConverter = type;
    }

    @Override
    public void handle(HttpRequest task, HttpResponse response) {
        // Non-200 responses and empty bodies are left untouched, so the body keeps whatever raw
        // value it had.
        if (response.getStatusCode() == 200) {
            Object result = response.getBody();
            if (result != null) {
                String mimeType = response.getHeader("entity-type");
                Class clz = null;
                if (TextUtils.equals(mimeType, "vnd.mideo.envelope/aes")) {
                    clz = EntityAes.class;
                } else if (TextUtils.equals(mimeType, "vnd.mideo.envelope/request-session")) {
                    clz = EntityRsa.class;
                }

                ResponseHandler handler;
                if (clz != null) {// Handle as envelope converter
                    handler = new JsonResponseHandler(clz);
                } else  {
                    if (entityClass != null) {// Handle as the specified entity object mapper
                        handler = new JsonResponseHandler(entityClass);
                    } else {// Handle as fallback parameterized json object mapper
                        handler = new JsonResponseHandler(fallbackConverter);
                    }
                }

                // The delegate applies its own Content-Type check, so a body not marked as JSON
                // stays raw even when an envelope type was chosen.
                handler.handle(task, response);
            }
        }
    }
}
