/*
 * A single shared Filter, reachable only through INSTANCE because the constructor is private,
 * whose display label is looked up from the filter_gray string resource of the given context.
 */
package com.sysazo.video.slide.effect.maker.record.filters;

import android.content.Context;

import com.sysazo.video.slide.effect.maker.R;
import com.prirovik.filter.Filter;
import com.prirovik.filter.GLFilter;

public class GrayFilter implements Filter {

    public static final Filter INSTANCE = new GrayFilter();

    private GrayFilter() {
    }

    @Override
    public GLFilter createFilter(Context context) {
        throw new RuntimeException("Not Implemented");
    }

    @Override
    public String getLabel(Context context) {
        return context.getResources().getString(R.string.filter_gray);
    }
}
