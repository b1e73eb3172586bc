package com.prirovik.common.a;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.sysazo.video.slide.effect.maker.R;

/**
 * 本地的分享targte的支持类
 */
public abstract class BaseShareTarget {

  /**
   * The package the send intent is pinned to, and also the one isInstalled checks.
   */
  protected abstract String getTargetPackage();

  public void share(Activity activity, String content) {
    Uri uri = Uri.parse("file://" + content);

    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("image/*");

    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
    shareIntent.setPackage(getTargetPackage());
    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      activity.startActivity(shareIntent);
    } catch (Exception e) {
      Toast.makeText(activity.getApplicationContext(), R.string.share_failed, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * getApplicationInfo throws when the package is absent, which maps to false.
   */
  public boolean isInstalled(Activity activity) {
    boolean installed;
    try {
      PackageManager packageManager = activity.getPackageManager();
      packageManager.getApplicationInfo(getTargetPackage(), 0);
      installed = true;
    } catch (Exception e) {
      installed = false;
    }
    return installed;
  }
}
