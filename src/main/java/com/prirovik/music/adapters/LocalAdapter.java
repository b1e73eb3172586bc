/*
 * A plain concrete AudioAdapter; rows, buttons and data binding come from the parent.
 */
package com.prirovik.music.adapters;

import android.content.Context;

public class LocalAdapter extends AudioAdapter {
    public LocalAdapter(Context context) {
        super(context);
    }
}
