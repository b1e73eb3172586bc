/*
 * Fills a NativeAppInstallAdView from a loaded NativeAppInstallAd. bind first registers video
 * lifecycle callbacks. It then registers the headline, call-to-action, icon and media child views
 * with the ad view and writes the ad's text and icon into them. Attaching the ad comes last, after
 * every asset view is registered and filled.
 */
package com.prirovik.common.b;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelverio.android.gms.ads.VideoController;
import com.pelverio.android.gms.ads.formats.MediaView;
import com.pelverio.android.gms.ads.formats.NativeAppInstallAd;
import com.pelverio.android.gms.ads.formats.NativeAppInstallAdView;
import com.sysazo.video.slide.effect.maker.R;

/**
 * 绑定NativeAppInstallAdView和数据
 */
public class NativeAppInstallAdBinder {
  public static void bind(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
    // Register the video lifecycle callbacks.
    nativeAppInstallAd.getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
      @Override
      public void d() {
        super.d();
      }
    });

    // Register the asset views.
    adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
    adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
    adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
    MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
    // Empties the media view of any children before handing it to the ad view.
    mediaView.removeAllViews();
    adView.setMediaView(mediaView);

    ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
    ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

    // A missing icon or drawable leaves the icon view unchanged rather than failing.
    if (nativeAppInstallAd.getIcon() != null && nativeAppInstallAd.getIcon().getDrawable() != null) {
      ((ImageView) adView.getIconView()).setImageDrawable(
              nativeAppInstallAd.getIcon().getDrawable());
    }
    // Assign native ad object to the native view.
    adView.setNativeAd(nativeAppInstallAd);
  }
}
