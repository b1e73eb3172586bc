// stand-in for Play services' VideoController (obfuscated name)
package com.pelverio.android.gms.ads;

public class h {
    /** setVideoLifecycleCallbacks: no video plays, so they are never called */
    public void a(a_2 callbacks) { }

    public abstract static class a_2 {
        public void a() { }

        public void a(boolean muted) { }

        public void b() { }

        public void c() { }

        public void d() { }
    }
}
