package com.prirovik.common.b;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelverio.android.gms.ads.formats.MediaView;
import com.pelverio.android.gms.ads.formats.NativeAppInstallAdView;
import com.pelverio.android.gms.ads.h;
import com.sysazo.video.slide.effect.maker.R;

/**
 * 绑定NativeAppInstallAdView和数据
 */
public class NativeAppInstallAdBinder {
  /**
   * The casts below assume the layout's headline is a TextView, its call to action a Button and
   * its icon an ImageView.
   */
  public static void bind(com.pelverio.android.gms.ads.formats.c_2 nativeAppInstallAd, NativeAppInstallAdView adView) {
    // Register the video lifecycle callbacks.
    nativeAppInstallAd.j().a(new h.a_2() {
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
    // Cleared so a reused ad view does not keep children from an earlier bind.
    mediaView.removeAllViews();
    adView.setMediaView(mediaView);

    ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.b());
    ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.f());

    // Both levels are checked, and when either is null the icon view keeps its previous image.
    if (nativeAppInstallAd.e() != null && nativeAppInstallAd.e().a() != null) {
      ((ImageView) adView.getIconView()).setImageDrawable(
              nativeAppInstallAd.e().a());
    }
    // Assign native ad object to the native view.
    adView.setNativeAd(nativeAppInstallAd);
  }
}
