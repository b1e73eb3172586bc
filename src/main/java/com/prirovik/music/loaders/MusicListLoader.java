package com.prirovik.music.loaders;

import com.prirovik.music.beans.AudioCategory;
import com.prirovik.music.listeners.ListFragmentListener;

/**
 * The tracks of one music category, page by page.
 */
public class MusicListLoader extends ListLoader {
    public MusicListLoader(AudioCategory category, ListFragmentListener listener) {
        super(new CataloguePager<>("music/categories/" + category.getId() + "/audios", CataloguePager.AUDIOS), listener);
    }
}
