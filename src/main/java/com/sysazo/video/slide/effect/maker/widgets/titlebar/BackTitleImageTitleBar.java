/*
 * Builds a horizontal, vertically centred white title bar with a back icon, a title and a
 * right-hand image, all inflated from one layout. Taps on the icon and the image go to two
 * independent optional listeners. Both constructors run init, so the bar works the same from code
 * or XML. The listener fields are read at tap time, so they can be set or replaced after
 * construction.
 */
package com.sysazo.video.slide.effect.maker.widgets.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.R;

public class BackTitleImageTitleBar extends LinearLayout {
    private ImageView backButton;
    private TextView titleView;
    private ImageView imageView;
    private BackClickListener backListener;
    private ImageClickListener imageListener;

    public BackTitleImageTitleBar(Context context) {
        super(context);
        init();
    }

    public BackTitleImageTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * inflate must run before the three lookups. The click handlers read the listener fields when
     * tapped rather than capturing a fixed listener.
     */
    private void init() {
        setBackgroundResource(R.color.white_color);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(getContext(), R.layout.widget_back_title_image_title_bar, this);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backListener != null) {
                    backListener.onBackClick(v);
                }
            }
        });
        titleView = (TextView) findViewById(R.id.title);
        imageView = (ImageView) findViewById(R.id.image);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageListener != null) {
                    imageListener.onImageClick(v);
                }
            }
        });
    }

    /**
     * Takes a drawable resource id for the right-hand image.
     */
    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * Takes a plain String rather than a resource id.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setBackClickListener(BackClickListener listener) {
        this.backListener = listener;
    }

    public void setImageClickListener(ImageClickListener listener) {
        this.imageListener = listener;
    }

    public interface BackClickListener {
        void onBackClick(View v);
    }

    public interface ImageClickListener {
        void onImageClick(View v);
    }
}
