/*
 * Builds a horizontal, vertically centred white title bar with a back icon, a title and a
 * clickable text action. Taps on the icon and the text go to two separate optional listeners. init
 * is shared by both constructors and inflates the layout before looking up the views, so every
 * setter is usable right after construction. The title and action text are set by string resource
 * id.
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

public class BackTitleTextTitleBar extends LinearLayout {
    private ImageView backButton;
    private TextView titleView;
    private TextView textView;
    private BackClickListener backListener;
    private TextClickListener textListener;

    public BackTitleTextTitleBar(Context context) {
        super(context);
        init();
    }

    public BackTitleTextTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundResource(R.color.white_color);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(getContext(), R.layout.widget_back_title_text_title_bar, this);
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
        textView = (TextView) findViewById(R.id.text);
        // The listener is read when the text is tapped, so one set later still receives taps. With
        // none set, the tap is ignored.
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textListener != null) {
                    textListener.onTextClick(v);
                }
            }
        });
    }

    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void setText(int textId) {
        textView.setText(textId);
    }

    /**
     * A disabled view does not deliver clicks. This therefore blocks the text action without
     * removing its listener, for example until input is valid.
     */
    public void setTextEnable(boolean enable) {
        textView.setEnabled(enable);
    }

    public void setBackClickListener(BackClickListener listener) {
        this.backListener = listener;
    }

    public void setTextClickListener(TextClickListener listener) {
        this.textListener = listener;
    }

    public interface BackClickListener {
        void onBackClick(View v);
    }

    public interface TextClickListener {
        void onTextClick(View v);
    }
}
