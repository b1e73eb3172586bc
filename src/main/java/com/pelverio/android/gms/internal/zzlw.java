/*
 * Adapter that forwards each incoming lifecycle callback to the wrapped VideoLifecycleCallbacks:
 * a, b, c and d go to the methods of the same names, and a(boolean) goes to onVideoMute.
 */
package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.ads.VideoController.VideoLifecycleCallbacks;

public final class zzlw extends zzkw {
    private final VideoLifecycleCallbacks a;

    /**
     * listener must be non-null, since every method dereferences it without a check.
     */
    public zzlw(VideoLifecycleCallbacks listener) {
        this.a = listener;
    }

    @Override
    public final void a() {
        this.a.a();
    }

    @Override
    public final void a(boolean isMuted) {
        this.a.onVideoMute(isMuted);
    }

    @Override
    public final void b() {
        this.a.b();
    }

    @Override
    public final void c() {
        this.a.c();
    }

    @Override
    public final void d() {
        this.a.d();
    }
}
