package com.prirovik.http;

import java.net.URI;

/**
 * Turns the catalogue's relative URLs into absolute ones against the server's base URL, which the
 * Application sets from its settings at start-up.
 */
public class UrlResolver {
    private static final UrlResolver instance = new UrlResolver();

    private URI base;

    public static UrlResolver getInstance() {
        return instance;
    }

    public void setBaseUrl(String baseUrl) {
        base = URI.create(baseUrl);
    }

    /**
     * An absolute URL comes back as it is.
     */
    public URI resolve(String url) {
        return base == null ? URI.create(url) : base.resolve(url);
    }
}
