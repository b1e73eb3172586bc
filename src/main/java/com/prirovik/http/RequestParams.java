package com.prirovik.http;

/**
 * What a failed request was: its URL, the status code (0 when no response came) and the reason.
 */
public class RequestParams {
    private final String url;
    private final int statusCode;
    private final String message;

    public RequestParams(String url, int statusCode, String message) {
        this.url = url;
        this.statusCode = statusCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return url + " " + statusCode + " " + message;
    }
}
