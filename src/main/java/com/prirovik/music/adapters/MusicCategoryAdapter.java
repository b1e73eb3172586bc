/*
 * A plain concrete CategoryAdapter, with no behaviour of its own.
 */
package com.prirovik.music.adapters;

import android.content.Context;

public class MusicCategoryAdapter extends CategoryAdapter {
    public MusicCategoryAdapter(Context context) {
        super(context);
    }
}
