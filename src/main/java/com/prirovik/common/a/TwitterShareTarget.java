/*
 * Pins the base intent to com.twitter.android, but isInstalled always returns false, so
 * getAvailableTargets never lists it.
 */
package com.prirovik.common.a;

import android.app.Activity;

public class TwitterShareTarget extends BaseShareTarget {

    @Override
    public void share(Activity activity, String content) {
        super.share(activity, content);
    }

    @Override
    public boolean isInstalled(Activity activity) {
        return false;
    }

    @Override
    protected String getTargetPackage() {
        return "com.twitter.android";
    }
}
