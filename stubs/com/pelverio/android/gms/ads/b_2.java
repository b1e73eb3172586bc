// Stand-in for Mobile Ads' AdLoader (obfuscated name): no ad service answers here, so every load
// ends in onAdFailedToLoad(no fill), posted to the main thread as the real loader reports it.
package com.pelverio.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class b_2 {
    private final AdListener listener;

    private b_2(AdListener listener) {
        this.listener = listener;
    }

    /** loadAd */
    public void a(c_2 request) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    /** AdLoader.Builder */
    public static class a_2 {
        private AdListener listener;

        public a_2(Context context, String adUnitId) {
        }

        /** forAppInstallAd: never called, as no ad loads */
        public a_2 a(com.pelverio.android.gms.ads.formats.c_2.a_2 listener) {
            return this;
        }

        /** withAdListener */
        public a_2 a(com.pelverio.android.gms.ads.a_2 listener) {
            this.listener = listener;
            return this;
        }

        /** build */
        public b_2 a() {
            return new b_2(listener);
        }
    }
}
