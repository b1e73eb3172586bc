/*
 * Pins the base image intent to com.instagram.android; share only delegates to the base
 * implementation.
 */
package com.prirovik.common.a;

import android.app.Activity;

public class InstagramShareTarget extends BaseShareTarget {

    @Override
    public void share(Activity activity, String content) {
        super.share(activity, content);
    }

    @Override
    protected String getTargetPackage() {
        return "com.instagram.android";
    }
}
