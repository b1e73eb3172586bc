/*
 * A Filter described by two resource ids: createFilter opens the raw resource as an InputStream
 * and hands it to a new StreamGLFilter, and getLabel looks up the string resource. Every
 * createFilter call opens a fresh stream, so one instance can create any number of GL filters.
 */
package com.sysazo.video.slide.effect.maker.record.filters;

import android.content.Context;

import com.prirovik.filter.Filter;
import com.prirovik.filter.GLFilter;
import com.prirovik.filter.StreamGLFilter;

public class RawResourceFilter implements Filter {

    private int rawResId;
    private int labelResId;

    public RawResourceFilter(int rawResId, int labelResId) {
        this.rawResId = rawResId;
        this.labelResId = labelResId;
    }

    @Override
    public GLFilter createFilter(Context context) {
        return new StreamGLFilter(context, context.getResources().openRawResource(rawResId));
    }

    @Override
    public String getLabel(Context context) {
        return context.getResources().getString(labelResId);
    }
}
