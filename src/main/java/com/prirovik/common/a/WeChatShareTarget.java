package com.prirovik.common.a;

import android.app.Activity;

public class WeChatShareTarget extends ShareTarget2 {

    @Override
    public void share(Activity activity, String content) {
        super.share(activity, content);
    }

    @Override
    protected String getTargetPackage() {
        // Must match the key used in ShareTargetFactory and ShareIntentHelper.
        return "com.tencent.mm";
    }
}
