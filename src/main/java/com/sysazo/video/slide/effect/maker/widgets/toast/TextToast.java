/*
 * Builds a white 16sp TextView with the toast background and padding from dimension resources. It
 * then hands the view to ToastBase.show, which shows it on the main thread.
 */
package com.sysazo.video.slide.effect.maker.widgets.toast;

import android.content.res.Resources;
import android.graphics.Color;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.SlideShowApplication;

/**
 * 文本显示在toast里的toast
 */
public class TextToast extends ToastBase{
    public static void showRes(int stringId) {
        showText(SlideShowApplication.getAppContext().getString(stringId));
    }

    /**
     * The view is created from the application context, so no activity is needed. The horizontal
     * margin pads left and right, and the vertical margin pads top and bottom.
     */
    public static void showText(String text) {
        Resources res = SlideShowApplication.getAppContext().getResources();
        int hSpace = res.getDimensionPixelOffset(R.dimen.widget_toast_margin_left_right);
        int vSpace = res.getDimensionPixelOffset(R.dimen.widget_toast_margin_top_bottom);
        TextView textView = new TextView(SlideShowApplication.getAppContext());
        textView.setBackgroundResource(R.drawable.widget_toast_bg);
        textView.setPadding(hSpace, vSpace, hSpace, vSpace);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        textView.setText(text);
        show(textView);
    }
}
