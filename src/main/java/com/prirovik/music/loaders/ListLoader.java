/*
 * Bridges a ListPresenter of tracks to a ListFragmentListener. The presenter decides how pages are
 * fetched. This class turns the load's start, error and finish into listener calls, and each call
 * carries one AudioListResult wrapped around that same presenter.
 */
package com.prirovik.music.loaders;

import com.prirovik.http.RequestParams;
import com.prirovik.http.list.ListPresenter;
import com.prirovik.music.beans.Audio;
import com.prirovik.music.data.AudioListResult;
import com.prirovik.music.listeners.ListFragmentListener;

/**
 * Loads a track list page by page through a ListPresenter and reports to a ListFragmentListener.
 */
public abstract class ListLoader extends PresenterLoader<Audio> {
    private final ListFragmentListener listener;
    private final AudioListResult result;

    protected ListLoader(ListPresenter<Audio> presenter, ListFragmentListener listener) {
        super(presenter);
        this.listener = listener;
        this.result = new AudioListResult(presenter);
    }

    public boolean hasMore() {
        // True while the presenter is enabled. LocalPresenter disables itself when its single load
        // arrives, so device lists report no more pages.
        return presenter.isEnabled();
    }

    @Override
    public void onLoadStart(ListPresenter presenter) {
        listener.onListLoadStarted();
    }

    @Override
    void onError(RequestParams params) {
        listener.onListError(result, params);
    }

    @Override
    void onLoaded() {
        listener.onListLoaded(result);
        // Follows onListLoaded, so the list is bound to its adapter before the result is handled.
        listener.onListResult(result);
    }
}
