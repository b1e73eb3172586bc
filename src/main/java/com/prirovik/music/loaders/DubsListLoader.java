package com.prirovik.music.loaders;

import com.prirovik.music.beans.AudioCategory;
import com.prirovik.music.listeners.ListFragmentListener;

/**
 * The tracks of one dubs category, page by page.
 */
public class DubsListLoader extends ListLoader {
    public DubsListLoader(AudioCategory category, ListFragmentListener listener) {
        super(new CataloguePager<>("dubs/categories/" + category.getId() + "/audios", CataloguePager.AUDIOS), listener);
    }
}
