// stand-in for Play services' VideoController
package com.pelverio.android.gms.ads;

public class VideoController {
    /** no video plays, so they are never called */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) { }

    public abstract static class VideoLifecycleCallbacks {
        public void a() { }

        public void onVideoMute(boolean muted) { }

        public void b() { }

        public void c() { }

        public void d() { }
    }
}
