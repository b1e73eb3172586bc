/*
 * Inert zzko: each override, including the float, boolean, string and wrapper setters and b(),
 * returns without doing anything, so calls are accepted and have no effect.
 */
package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.dynamic.IObjectWrapper;

public final class zzlp extends zzko {
    @Override
    public final void a(IObjectWrapper appContext, String jsVersion) {
    }

    @Override
    public final void a(boolean muted) {
    }

    @Override
    public final void a(float volume) {
    }

    @Override
    public final void a(String js, IObjectWrapper pluginInstance) {
    }

    @Override
    public final void a(String js) {
    }

    @Override
    public final void b() {
    }
}
