/*
 * Turns ListPresenter into a pager over HTTP. Each doLoad fetches one page from the stored
 * next-page URL, or from defaultUrl when there is none. Each response stores the following page's
 * URL, appends that page's items, and disables further loads once no next URL is returned.
 * Subclasses supply the loader and the first URL; this class is passed to the loader as its result
 * listener.
 */
package com.prirovik.http.list;

import android.text.TextUtils;

import com.prirovik.http.HttpLoader;
import com.prirovik.http.HttpRequest;
import com.prirovik.http.HttpResponse;
import com.prirovik.http.UrlResolver;
import com.prirovik.http.page.PageResult;

import java.util.List;

public abstract class PagingLoader<T> extends ListPresenter<T> implements HttpRequest.ResultListener {
    protected String nextPageUrl;
    protected HttpLoader loader;

    @Override
    protected void resetState() {
        nextPageUrl = null;
        super.resetState();
    }

    @Override
    protected void doLoad() {
        super.doLoad();
        String url = resolveUrl();
        // The first load, or the first after a reset, has no next URL and so fetches defaultUrl.
        // The loader is kept so that cancelPending can stop it.
        loader = createLoader(TextUtils.isEmpty(url) ? defaultUrl() : url, this);
        loader.start();
    }

    protected String resolveUrl() {
        // Returns null or empty unchanged, which tells doLoad to use defaultUrl. Any other value
        // goes through UrlResolver before use.
        return TextUtils.isEmpty(nextPageUrl) ? nextPageUrl : UrlResolver.getInstance().resolve(nextPageUrl).toString();
    }

    protected abstract HttpLoader createLoader(String url, HttpRequest.ResultListener listener);

    protected abstract String defaultUrl();

    @Override
    public void reload() {
        // Clearing nextPageUrl makes the next tryLoad start again at the first page.
        super.reload();
        nextPageUrl = null;
    }

    @Override
    public void cancelPending() {
        super.cancelPending();
        // Cancels the in-flight request as well as the queued callbacks, so refreshAll never mixes
        // a stale page into fresh results.
        if (loader != null) {
            loader.cancel();
            loader = null;
        }
    }

    @Override
    public void onResponse(HttpRequest request, HttpResponse response) {
        if (response.isSuccessful()) {
            // The body must already hold a PageResult here, parsed by the response handler; any
            // other type makes this cast throw ClassCastException.
            PageResult pageResults = (PageResult) response.getBody();
            List<T> items = null;
            if (pageResults != null) {
                nextPageUrl = pageResults.getNextUrl();
                items = pageResults.getItems();
            } else {
                nextPageUrl = null;
            }

            // The last page has no next URL. Disabling here makes every later tryLoad return false
            // until reload or refreshAll re-enables loading.
            if (TextUtils.isEmpty(nextPageUrl)) {
                disable();
            }

            onLoaded(items);
        } else {
            // A failed response adds no items and posts no load-end callback; listeners get only
            // onRefresh with the response's error.
            refreshWith(response.getError());
        }
    }
}
