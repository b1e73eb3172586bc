/*
 * Shows an enlarged image in a square view and loads it through Glide. A tap on the surrounding
 * layout or the back key closes it.
 */
package com.sysazo.video.slide.effect.maker.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.util.DisplayUtils;

/**
 * 图片放大预览用的Dialog
 */
public class PhotoPreviewDialog extends Dialog implements View.OnClickListener{
    private ImageView imageView;

    public PhotoPreviewDialog(Context context) {
        super(context, R.style.PhotoPreviewDialogStyle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(R.layout.widget_photo_preview_dialog);
        imageView = (ImageView) findViewById(R.id.content);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Taking the smaller screen side keeps the square fully on screen in either orientation.
        // For example, a 1080x1920 screen gives a 1080x1080 view.
        layoutParams.width = layoutParams.height =
                Math.min(DisplayUtils.getScreenWidth(getContext()), DisplayUtils.getScreenHeight(getContext()));
        // requestLayout applies the new size. The image's parent, cast to LinearLayout, then
        // receives the tap that dismisses the dialog.
        imageView.requestLayout();
        ((LinearLayout) imageView.getParent()).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Glide loads the path into the view found in the constructor, so this can be called at any
     * time after construction.
     */
    public void loadImage(String path) {
        Glide.with(getContext()).load(path).into(imageView);
    }

    /**
     * Back dismisses the dialog the same way a tap on the background does.
     */
    @Override
    public void onBackPressed() {
        if (isShowing()) {
            dismiss();
        }
    }
}
