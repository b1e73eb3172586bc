/*
 * Loads the music categories by passing the key "music" and the listener to CategoryLoader.
 */
package com.prirovik.music.loaders;

import com.prirovik.music.listeners.CategoryFragmentListener;

public class MusicCategoryLoader extends CategoryLoader {
    public MusicCategoryLoader(CategoryFragmentListener listener) {
        super("music", listener);
    }
}
