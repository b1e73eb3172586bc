/*
 * Builds a white vertical title bar by inflating a back icon and a text view into itself. Back
 * taps are forwarded to an optional BackClickListener. Both constructors share init, so the bar
 * behaves the same whether it is created in code or from XML.
 */
package com.sysazo.video.slide.effect.maker.widgets.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.R;

public class BackTextTitleBar extends LinearLayout {
    private ImageView backButton;
    private TextView textView;
    private BackClickListener listener;

    public BackTextTitleBar(Context context) {
        super(context);
        init();
    }

    public BackTextTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The layout is inflated with this as its parent, so the lookups that follow find its views.
     * The lookups must therefore come after inflate.
     */
    private void init() {
        setBackgroundResource(R.color.white_color);
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.widget_back_text_title_bar, this);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time. With none set, a back tap does nothing and the
                // host decides how to go back.
                if (listener != null) {
                    listener.onBackClick(v);
                }
            }
        });
        textView = (TextView) findViewById(R.id.text);
    }

    public void setBackClickListener(BackClickListener listener) {
        this.listener = listener;
    }

    public void setText(String s) {
        textView.setText(s);
    }

    public interface BackClickListener {
        void onBackClick(View v);
    }
}
