/*
 * Inert zzox: all setters return at once and a(String) returns null, so callers must cope with a
 * null IObjectWrapper.
 */
package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.dynamic.IObjectWrapper;

public final class zzlq extends zzox {
    @Override
    public final IObjectWrapper a(String text) {
        return null;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(IObjectWrapper wrapper) {
    }

    @Override
    public final void a(IObjectWrapper wrapper, int value) {
    }

    @Override
    public final void a(String text, IObjectWrapper wrapper) {
    }
}
