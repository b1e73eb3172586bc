/*
 * Builds the share menu and sends a chosen entry to its target. For each known package,
 * getAvailableTargets asks a throwaway factory instance whether it is installed. In a fixed order,
 * it appends a ShareTarget holding the label, the icon and that package. shareTo later maps the
 * stored package back through the factory. The exception is com.facebook.katana, which goes to the
 * caller's configured FacebookShareHelper so that its dialog and callback are used.
 */
package com.prirovik.common.a;

import android.app.Activity;
import android.text.TextUtils;

import com.sysazo.video.slide.effect.maker.R;

import java.util.ArrayList;
import java.util.List;

public class ShareIntentHelper {
  public List<ShareTarget> getAvailableTargets(Activity activity) {
    List<ShareTarget> targets = new ArrayList<>();
    // Each check creates a new factory object, and that object's isInstalled decides. The
    // overrides mean the com.facebook.katana and OTHERS_PACKAGE_NAME entries are always added and
    // com.twitter.android never is. So with no other entry reporting installed, the list holds
    // exactly two items.
    if (ShareTargetFactory.forPackage("com.facebook.orca").isInstalled(activity)) {
      ShareTarget item = new ShareTarget();
      item.setLabelRes(R.string.share_messenger);
      item.setIconRes(R.mipmap.ic_share_messenger);
      item.setPackageName("com.facebook.orca");
      targets.add(item);
    }
    if (ShareTargetFactory.forPackage("com.facebook.katana").isInstalled(activity)) {
      ShareTarget item = new ShareTarget();
      item.setLabelRes(R.string.share_facebook);
      item.setIconRes(R.mipmap.ic_share_facebook);
      item.setPackageName("com.facebook.katana");
      targets.add(item);
    }
    if (ShareTargetFactory.forPackage("com.instagram.android").isInstalled(activity)) {
      ShareTarget item = new ShareTarget();
      item.setLabelRes(R.string.share_instagram);
      item.setIconRes(R.mipmap.ic_share_instagram);
      item.setPackageName("com.instagram.android");
      targets.add(item);
    }
    if (ShareTargetFactory.forPackage("com.whatsapp").isInstalled(activity)) {
      ShareTarget item = new ShareTarget();
      item.setLabelRes(R.string.share_whatsapp);
      item.setIconRes(R.mipmap.ic_share_whatsapp);
      item.setPackageName("com.whatsapp");
      targets.add(item);
    }
    if (ShareTargetFactory.forPackage("com.twitter.android").isInstalled(activity)) {
      ShareTarget item = new ShareTarget();
      item.setLabelRes(R.string.share_twitter);
      item.setIconRes(R.mipmap.ic_share_twitter);
      item.setPackageName("com.twitter.android");
      targets.add(item);
    }
    if (ShareTargetFactory.forPackage("com.pelverio.android.apps.plus").isInstalled(activity)) {
      ShareTarget item = new ShareTarget();
      item.setLabelRes(R.string.share_google_plus);
      item.setIconRes(R.mipmap.ic_share_google_plus);
      item.setPackageName("com.pelverio.android.apps.plus");
      targets.add(item);
    }
    if (ShareTargetFactory.forPackage("com.tencent.mm").isInstalled(activity)) {
      ShareTarget item = new ShareTarget();
      item.setLabelRes(R.string.share_we_chat);
      item.setIconRes(R.mipmap.ic_share_we_chat);
      item.setPackageName("com.tencent.mm");
      targets.add(item);
    }
    if (ShareTargetFactory.forPackage("OTHERS_PACKAGE_NAME").isInstalled(activity)) {
      ShareTarget item = new ShareTarget();
      item.setLabelRes(R.string.share_others);
      item.setIconRes(R.mipmap.ic_share_others);
      item.setPackageName("OTHERS_PACKAGE_NAME");
      targets.add(item);
    }
    return targets;
  }

  public void shareTo(Activity activity, String shareImgPath,
                      FacebookShareHelper facebookShareHelper, ShareTarget item) {
    // A null argument, an empty path or an empty package makes the call a silent no-op.
    if (activity == null || TextUtils.isEmpty(shareImgPath)
            || facebookShareHelper == null || item == null ||
            TextUtils.isEmpty(item.getPackageName())) {
      return;
    }
    // The factory's no-arg Facebook helper has no dialog or callback, so the instance passed in is
    // used instead.
    if ("com.facebook.katana".equals(item.getPackageName())) {
      facebookShareHelper.share(activity, shareImgPath);
    } else {
      // Unknown packages fall through to the factory default, the chooser.
      ShareTargetFactory.forPackage(item.getPackageName()).share(activity, shareImgPath);
    }
  }
}
