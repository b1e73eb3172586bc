/*
 * Maps a package name to a new share target on every call. getAvailableTargets uses it for install
 * checks, and shareTo uses it to dispatch.
 */
package com.prirovik.common.a;

public class ShareTargetFactory {
    public static BaseShareTarget forPackage(String packageName) {
        BaseShareTarget shareTarget;
        // A switch on a null String throws NullPointerException, and shareTo rejects empty
        // packages before calling here. Any unlisted string, including OTHERS_PACKAGE_NAME, gets
        // the chooser.
        switch (packageName) {
            case "com.facebook.orca":
                shareTarget = new MessengerShareTarget();
                break;
            case "com.facebook.katana":
                // Built without an activity, so it lacks the dialog that the two-argument
                // constructor sets up.
                shareTarget = new FacebookShareHelper();
                break;
            case "com.instagram.android":
                shareTarget = new InstagramShareTarget();
                break;
            case "com.whatsapp":
                shareTarget = new WhatsAppShareTarget();
                break;
            case "com.twitter.android":
                shareTarget = new TwitterShareTarget();
                break;
            case "com.pelverio.android.apps.plus":
                shareTarget = new GooglePlusShareTarget();
                break;
            case "com.tencent.mm":
                shareTarget = new WeChatShareTarget();
                break;
            default:
                shareTarget = new ChooserShareTarget();
                break;
        }
        return shareTarget;
    }
}
