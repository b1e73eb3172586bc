package com.prirovik.music.loaders;

import com.prirovik.music.listeners.ListFragmentListener;

/**
 * The few tracks shown above the music categories.
 */
public class MusicHotLoader extends ListLoader {
    public MusicHotLoader(ListFragmentListener listener) {
        super(new CataloguePager<>("music/hot", CataloguePager.AUDIOS), listener);
    }
}
