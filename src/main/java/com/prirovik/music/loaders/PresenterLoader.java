package com.prirovik.music.loaders;

import com.prirovik.http.RequestParams;
import com.prirovik.http.list.ListPresenter;

/**
 * Starts the loads of a ListPresenter for a CategoryLoader or a ListLoader. A load asked for while
 * one runs is dropped, so a page is never fetched twice.
 */
abstract class PresenterLoader<T> implements ListPresenter.ListPresenterListener {
    final ListPresenter<T> presenter;
    private boolean loading;

    PresenterLoader(ListPresenter<T> presenter) {
        this.presenter = presenter;
        presenter.addListener(this);
    }

    /**
     * Loads the next page, if there is one.
     */
    public void load() {
        if (!loading) {
            loading = presenter.tryLoad();
        }
    }

    /**
     * Empties the list and loads it again from its first page.
     */
    public void reload() {
        presenter.cancelPending();
        presenter.reload();
        loading = false;
        load();
    }

    public void release() {
        presenter.clearAll();
    }

    @Override
    public void onRefresh(ListPresenter presenter, RequestParams params) {
        loading = false;
        onError(params);
    }

    @Override
    public void onLoadEnd(ListPresenter presenter) {
        loading = false;
        onLoaded();
    }

    abstract void onError(RequestParams params);

    abstract void onLoaded();
}
