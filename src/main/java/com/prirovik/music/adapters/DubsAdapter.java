/*
 * Adds nothing to AudioAdapter; it only makes that abstract adapter instantiable.
 */
package com.prirovik.music.adapters;

import android.content.Context;

public class DubsAdapter extends AudioAdapter {
    public DubsAdapter(Context context) {
        super(context);
    }
}
