package com.prirovik.http;

import java.util.ArrayList;
import java.util.List;

/**
 * A GET request: its URL, the handlers run on the response in order, and who gets the result.
 */
public class HttpRequest {
    private final String url;
    private final ResultListener listener;
    private final List<ResponseHandler> handlers = new ArrayList<>();

    public HttpRequest(String url, ResultListener listener) {
        this.url = url;
        this.listener = listener;
    }

    public HttpRequest addHandler(ResponseHandler handler) {
        handlers.add(handler);
        return this;
    }

    public String getUrl() {
        return url;
    }

    List<ResponseHandler> getHandlers() {
        return handlers;
    }

    ResultListener getListener() {
        return listener;
    }

    public interface ResultListener {
        void onResponse(HttpRequest request, HttpResponse response);
    }
}
