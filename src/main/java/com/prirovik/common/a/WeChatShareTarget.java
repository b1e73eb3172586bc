/*
 * Limits the base image-sharing intent to com.tencent.mm; share simply calls the base
 * implementation.
 */
package com.prirovik.common.a;

import android.app.Activity;

public class WeChatShareTarget extends BaseShareTarget {

    @Override
    public void share(Activity activity, String content) {
        super.share(activity, content);
    }

    @Override
    protected String getTargetPackage() {
        return "com.tencent.mm";
    }
}
