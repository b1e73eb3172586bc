/*
 * Inflates its layout into itself as a horizontal, vertically centred row and forwards taps on the
 * back and image views to listeners that can be set or replaced at any time; a tap with no
 * listener does nothing. The title is either plain text through setTitle, or coloured text through
 * enableCustomTitle followed by setCustomTitle.
 */
package com.prirovik.music.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prirovik.music.R;
import com.prirovik.widgets.ColorsTextView;

import java.util.List;

/**
 * Title bar of the music picker: back button, a title that can be drawn in several colours, and
 * an image button (search).
 */
public class MusicBackColorTitleBar extends LinearLayout {
    private ColorsTextView titleView;
    private ImageView imageView;
    private OnBackClickListener backListener;
    private OnImageClickListener imageListener;

    public MusicBackColorTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The layout must contain a ColorsTextView with id title, an ImageView with id image and a
        // view with id back, or the lookups and casts below fail.
        inflate(context, R.layout.music_widget_back_color_title_bar, this);
        titleView = (ColorsTextView) findViewById(R.id.title);
        imageView = (ImageView) findViewById(R.id.image);
        findViewById(R.id.back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after construction is still used.
                if (backListener != null) {
                    backListener.onBack(v);
                }
            }
        });
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageListener != null) {
                    imageListener.onImageClick(v);
                }
            }
        });
    }

    public void setBackClickListener(OnBackClickListener listener) {
        this.backListener = listener;
    }

    public void setImageClickListener(OnImageClickListener listener) {
        this.imageListener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void enableCustomTitle() {
        titleView.enableColors();
    }

    /**
     * Draws the title in the given colours, one character each, repeating. Call
     * enableCustomTitle() first.
     */
    public void setCustomTitle(CharSequence title, List<Integer> colors) {
        titleView.setColorsText(title, colors);
    }

    /**
     * Returns the image view itself, so its picture or visibility can be changed directly.
     */
    public ImageView getImage() {
        return imageView;
    }

    public interface OnBackClickListener {
        void onBack(View view);
    }

    public interface OnImageClickListener {
        void onImageClick(View view);
    }
}
