package com.prirovik.music.loaders;

import com.prirovik.http.RequestParams;
import com.prirovik.http.list.ListPresenter;
import com.prirovik.music.beans.Audio;
import com.prirovik.music.data.AudioListResult;
import com.prirovik.music.listeners.ListFragmentListener;

/**
 * Loads a track list page by page through a ListPresenter and reports to a ListFragmentListener.
 * A load asked for while one runs is dropped, so a page is never fetched twice.
 */
public abstract class ListLoader implements ListPresenter.ListPresenterListener {
    private final ListPresenter<Audio> presenter;
    private final ListFragmentListener listener;
    private final AudioListResult result;
    private boolean loading;

    protected ListLoader(ListPresenter<Audio> presenter, ListFragmentListener listener) {
        this.presenter = presenter;
        this.listener = listener;
        this.result = new AudioListResult(presenter);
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

    public boolean hasMore() {
        return presenter.isEnabled();
    }

    @Override
    public void onLoadStart(ListPresenter presenter) {
        listener.onListLoadStarted();
    }

    @Override
    public void onRefresh(ListPresenter presenter, RequestParams params) {
        loading = false;
        listener.onListError(result, params);
    }

    @Override
    public void onLoadEnd(ListPresenter presenter) {
        loading = false;
        listener.onHotListLoaded(result);
        listener.onListResult(result);
    }
}
