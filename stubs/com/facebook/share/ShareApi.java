package com.facebook.share;

import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareContent;

/**
 * Stand-in for the Facebook SDK's direct share API: there is no Facebook service here, so every
 * share fails, reported to the callback on the main thread.
 */
public final class ShareApi {
    public static void share(ShareContent content, final FacebookCallback<Sharer.Result> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new FacebookException("Facebook sharing is not available"));
            }
        });
    }
}
