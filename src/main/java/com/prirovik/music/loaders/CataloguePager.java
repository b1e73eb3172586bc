/*
 * Builds the page requests for one catalogue list. The first page's URL is the path resolved
 * against the UrlResolver base. Each request carries one handler that parses the body as a
 * PageResult of the given type. Following pages and their order are left to PagingLoader.
 */
package com.prirovik.music.loaders;

import com.google.gson.reflect.TypeToken;
import com.prirovik.http.HttpLoader;
import com.prirovik.http.HttpRequest;
import com.prirovik.http.UrlResolver;
import com.prirovik.http.list.PagingLoader;
import com.prirovik.http.page.PageResult;
import com.prirovik.http.parse.EnvelopeResponseHandler;
import com.prirovik.music.beans.Audio;
import com.prirovik.music.beans.AudioCategory;

/**
 * Pages through one list of the catalogue server, starting at a path relative to its base URL.
 */
class CataloguePager<T> extends PagingLoader<T> {
    /**
     * The anonymous subclasses keep the full generic PageResult type at run time, which a plain
     * Class object cannot do.
     */
    static final TypeToken<PageResult<Audio>> AUDIOS = new TypeToken<PageResult<Audio>>() {
    };
    static final TypeToken<PageResult<AudioCategory>> CATEGORIES = new TypeToken<PageResult<AudioCategory>>() {
    };

    private final String path;
    private final TypeToken<PageResult<T>> pageType;

    CataloguePager(String path, TypeToken<PageResult<T>> pageType) {
        this.path = path;
        this.pageType = pageType;
    }

    @Override
    protected HttpLoader createLoader(String url, HttpRequest.ResultListener listener) {
        // Each call builds a fresh request, so no handler or listener is shared between pages.
        return new HttpLoader(new HttpRequest(url, listener).addHandler(new EnvelopeResponseHandler(pageType)));
    }

    @Override
    protected String defaultUrl() {
        // Resolved on each call, so a base URL set after this pager was built still applies. With
        // no base set, the path is used as it stands.
        return UrlResolver.getInstance().resolve(path).toString();
    }
}
