/*
 * Vertical title bar on a white background with a back button, a plain text title and a divider.
 * Back clicks go to a listener the caller sets.
 */
package com.prirovik.videos.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirovik.videos.R;

public class VideosBackTextTitleBar extends LinearLayout {
	private ImageView backButton;
	private TextView titleText;
	private View divider;
	private OnBackClickListener backClickListener;
	
	public interface OnBackClickListener {
		void onBackClick(View v);
	}
	
	public VideosBackTextTitleBar(Context context) {
		super(context);
		initView();
	}
	
	public VideosBackTextTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Both constructors end here, so every instance has its child views found before any setter
	 * can run.
	 */
	private void initView() {
		setBackgroundResource(R.color.white_color);
		setOrientation(LinearLayout.VERTICAL);
		inflate(getContext(), R.layout.videos_widget_back_text_title_bar, this);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null listener makes the back button a no-op.
				if (backClickListener != null) {
					backClickListener.onBackClick(v);
				}
			}
		});
		titleText = (TextView) findViewById(R.id.text);
		divider = findViewById(R.id.divider);
	}
	
	public void setBackClickListener(OnBackClickListener listener) {
		this.backClickListener = listener;
	}
	
	public void setText(String text) {
		titleText.setText(text);
	}
	
	public void setDividerVisibility(int visibility) {
		// Accepts View.VISIBLE, View.INVISIBLE or View.GONE; GONE also removes the divider's space
		// from the layout.
		divider.setVisibility(visibility);
	}
}
