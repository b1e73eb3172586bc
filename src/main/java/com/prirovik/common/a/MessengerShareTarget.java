package com.prirovik.common.a;

public class MessengerShareTarget extends BaseShareTarget {

    @Override
    protected String getTargetPackage() {
        // Must match the key used in ShareTargetFactory and ShareIntentHelper.
        return "com.facebook.orca";
    }
}
