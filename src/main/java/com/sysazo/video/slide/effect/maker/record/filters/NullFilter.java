/*
 * A single shared Filter, reachable only through INSTANCE, that builds a NullGLFilter for the
 * given context and takes its label from the filter_null string resource.
 */
package com.sysazo.video.slide.effect.maker.record.filters;

import android.content.Context;

import com.sysazo.video.slide.effect.maker.R;
import com.prirovik.filter.Filter;
import com.prirovik.filter.GLFilter;
import com.prirovik.filter.NullGLFilter;

public class NullFilter implements Filter {

    public static final Filter INSTANCE = new NullFilter();

    private NullFilter() {
    }

    @Override
    public GLFilter createFilter(Context context) {
        // A new GLFilter is made on every call; only this Filter object is shared.
        return new NullGLFilter(context);
    }

    @Override
    public String getLabel(Context context) {
        return context.getResources().getString(R.string.filter_null);
    }
}
