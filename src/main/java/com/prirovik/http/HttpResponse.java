package com.prirovik.http;

import java.util.Locale;
import java.util.Map;

/**
 * A response as the handlers and the listener see it. The body starts as the raw bytes and a
 * handler may replace it; header names are matched without regard to case.
 */
public class HttpResponse {
    private final int statusCode;
    private final Map<String, String> headers;
    private Object body;
    private RequestParams error;

    /**
     * headers must be keyed by lower-case names.
     */
    public HttpResponse(int statusCode, Map<String, String> headers, Object body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public String getHeader(String name) {
        return headers.get(name.toLowerCase(Locale.ENGLISH));
    }

    public String getHeader(String name, String def) {
        String value = getHeader(name);
        return value == null ? def : value;
    }

    public boolean isSuccessful() {
        return error == null && statusCode >= 200 && statusCode < 300;
    }

    public RequestParams getError() {
        return error;
    }

    void setError(RequestParams error) {
        this.error = error;
    }
}
