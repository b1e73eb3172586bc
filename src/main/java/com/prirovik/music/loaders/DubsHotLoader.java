package com.prirovik.music.loaders;

import com.prirovik.music.listeners.ListFragmentListener;

/**
 * The few tracks shown above the dubs categories.
 */
public class DubsHotLoader extends ListLoader {
    public DubsHotLoader(ListFragmentListener listener) {
        super(new CataloguePager<>("dubs/hot", CataloguePager.AUDIOS), listener);
    }
}
