package com.prirovik.filter;

import android.content.Context;

/**
 * Stand-in for the maker's pass-through GL filter: colours are left as they are.
 */
public class NullGLFilter extends GLFilter {
    public NullGLFilter(Context context) {
    }

    @Override
    public int apply(int color) {
        return color;
    }
}
