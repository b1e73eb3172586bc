// Stand-in for Mobile Ads' MediaView: an empty frame, as no ad media is ever loaded.
package com.pelverio.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
