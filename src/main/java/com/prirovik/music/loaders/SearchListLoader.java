package com.prirovik.music.loaders;

import android.net.Uri;

import com.prirovik.music.listeners.ListFragmentListener;

/**
 * The music tracks whose title or artist contains the query, page by page.
 */
public class SearchListLoader extends ListLoader {
    public SearchListLoader(String query, ListFragmentListener listener) {
        super(new CataloguePager<>("music/search?q=" + Uri.encode(query), CataloguePager.AUDIOS), listener);
    }
}
