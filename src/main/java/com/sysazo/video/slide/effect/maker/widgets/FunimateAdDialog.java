/*
 * Shows a one-view promotional dialog whose tap target opens a Play Store listing and logs the
 * tap.
 */
package com.sysazo.video.slide.effect.maker.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.analytics.AdEvents;
import com.prirovik.zenutilis.GooglePlayUtils;

public class FunimateAdDialog extends Dialog {
    public FunimateAdDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        initView();
    }

    private void initView() {
        setContentView(R.layout.funimate_ad_dialog);
        findViewById(R.id.funimate_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The %3D and %26 escapes keep the two utm pairs inside a single referrer value
                // rather than splitting them into separate query parameters. Nothing here
                // dismisses the dialog, so it stays open after the tap.
                String extraParams = "&referrer=utm_source%3DSlideshow%26utm_medium%3Ddialog";
                GooglePlayUtils.open(getContext(), "com.prirovik.videoeditor.funimate", extraParams);
                AdEvents.trackGotoGooglePlay();
            }
        });
    }
}
