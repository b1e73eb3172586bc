// stand-in for Play services' NativeCustomTemplateAd
package com.pelverio.android.gms.ads.formats;

public interface NativeCustomTemplateAd {
    interface OnCustomClickListener {
        void onCustomClick(NativeCustomTemplateAd ad, String assetName);
    }
}
