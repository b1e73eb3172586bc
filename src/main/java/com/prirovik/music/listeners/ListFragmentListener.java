package com.prirovik.music.listeners;

import com.prirovik.http.RequestParams;
import com.prirovik.music.data.AudioListResult;

/**
 * What a ListLoader reports, on the main thread. At the end of each load onListLoaded hands over
 * the live list to bind, then onListResult follows.
 */
public interface ListFragmentListener {
    void onListLoaded(AudioListResult listResult);

    void onListLoadStarted();

    void onListResult(AudioListResult listResult);

    void onListError(AudioListResult listResult, RequestParams requestParams);
}
