/*
 * Instantiable AudioAdapter; SearchMusicFragment uses it for search results.
 */
package com.prirovik.music.adapters;

import android.content.Context;

public class MusicAdapter extends AudioAdapter {
    public MusicAdapter(Context context) {
        super(context);
    }
}
