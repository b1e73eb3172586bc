/*
 * Shares an image path as SharePhotoContent. The two-argument constructor connects a ShareDialog
 * to a CallbackManager and the caller's callback, and records whether the dialog can show photo
 * content. share then uses the dialog, or otherwise shows a toast and posts through ShareApi. Both
 * paths deliver results to the same callback.
 */
package com.prirovik.common.a;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.sysazo.video.slide.effect.maker.R;

public class FacebookShareHelper extends BaseShareTarget {

    private boolean canShowDialog;
    private ShareDialog shareDialog;
    private CallbackManager callbackManager;
    private FacebookCallback<Sharer.Result> shareCallback;

    /**
     * ShareTargetFactory uses this constructor. It leaves shareDialog and shareCallback null and
     * canShowDialog false, so share always takes the ShareApi branch.
     */
    public FacebookShareHelper() {
    }

    public FacebookShareHelper(Activity activity,FacebookCallback<Sharer.Result> callback) {
        callbackManager = CallbackManager.Factory.create();
        shareCallback=callback;
        shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callbackManager, shareCallback);
        canShowDialog = ShareDialog.canShow(SharePhotoContent.class);
    }

    @Override
    public void share(Activity activity, String content) {
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(activity.getApplicationContext(), R.string.share_image_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = Uri.parse("file://" + content);
        SharePhoto photo = new SharePhoto.Builder().setImageUrl(uri).build();
        SharePhotoContent sharePhotoContent = new SharePhotoContent.Builder().addPhoto(photo).build();
        if (canShowDialog) {
            shareDialog.show(sharePhotoContent);
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.share_title_sharing, Toast.LENGTH_SHORT).show();
            ShareApi.share(sharePhotoContent, shareCallback);
        }
    }

    @Override
    public boolean isInstalled(Activity activity) {
        // Always true, so getAvailableTargets always lists this entry.
        return true;
    }

    @Override
    protected String getTargetPackage() {
        return "com.facebook.katana";
    }

}
