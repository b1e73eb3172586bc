/*
 * Concrete AudioAdapter subclass that adds no code of its own.
 */
package com.prirovik.music.adapters;

import android.content.Context;

public class MusicHotAdapter extends AudioAdapter {
    public MusicHotAdapter(Context context) {
        super(context);
    }
}
