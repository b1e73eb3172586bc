/*
 * Adds nothing to CategoryAdapter; it exists so the abstract adapter can be created.
 */
package com.prirovik.music.adapters;

import android.content.Context;

public class DubsCategoryAdapter extends CategoryAdapter {
    public DubsCategoryAdapter(Context context) {
        super(context);
    }
}
