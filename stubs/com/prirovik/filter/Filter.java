package com.prirovik.filter;

import android.content.Context;

/**
 * Stand-in for the maker's camera filter library (GL shaders, a renderer): a filter names itself
 * and builds the GLFilter a renderer draws with.
 */
public interface Filter {
    GLFilter createFilter(Context context);

    String getLabel(Context context);
}
