/*
 * Inflates a back button and a text view into a horizontal, vertically centred row; a back tap
 * goes to the listener if one is set and is ignored otherwise.
 */
package com.prirovik.music.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirovik.music.R;

/**
 * Title bar with a back button and a plain text title.
 */
public class MusicBackTextTitleBar extends LinearLayout {
    private TextView textView;
    private OnBackClickListener backListener;

    public MusicBackTextTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The layout must provide the ids text and back, or the lookups below fail.
        inflate(context, R.layout.music_widget_back_text_title_bar, this);
        textView = (TextView) findViewById(R.id.text);
        findViewById(R.id.back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read on each tap, so setBackClickListener can be called at any
                // time, including after construction.
                if (backListener != null) {
                    backListener.onBack(v);
                }
            }
        });
    }

    public void setBackClickListener(OnBackClickListener listener) {
        this.backListener = listener;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public interface OnBackClickListener {
        void onBack(View view);
    }
}
