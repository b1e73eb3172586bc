/*
 * Builds a white logo bar with a replaceable logo image and an operate icon. Taps on the icon go
 * to an optional OperateClickListener, and callers can hide or show the icon.
 */
package com.sysazo.video.slide.effect.maker.widgets.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sysazo.video.slide.effect.maker.R;

public class LogoTitleOperateBar extends RelativeLayout {
    private ImageView logoView;
    private ImageView operateView;
    private OperateClickListener listener;

    public LogoTitleOperateBar(Context context) {
        super(context);
        init();
    }

    public LogoTitleOperateBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundResource(R.color.white_color);
        inflate(getContext(), R.layout.widget_logo_title_operate_bar, this);
        logoView = (ImageView) findViewById(R.id.logo);
        operateView = (ImageView) findViewById(R.id.operate);
        // The listener is read at tap time, so it may be set after init. With none set, the tap is
        // ignored.
        operateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOperateClick(v);
                }
            }
        });
    }

    public void setLogo(int resId) {
        logoView.setImageResource(resId);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE. GONE also frees the
     * icon's space in the layout.
     */
    public void setOperateState(int visibility) {
        operateView.setVisibility(visibility);
    }

    /**
     * Sets the listener for the operate icon only; the logo has no click handler.
     */
    public void setImageClickListener(OperateClickListener listener) {
        this.listener = listener;
    }

    public interface OperateClickListener {
        void onOperateClick(View v);
    }
}
