/*
 * A concrete AudioAdapter with no behaviour of its own.
 */
package com.prirovik.music.adapters;

import android.content.Context;

public class DubsHotAdapter extends AudioAdapter {
    public DubsHotAdapter(Context context) {
        super(context);
    }
}
