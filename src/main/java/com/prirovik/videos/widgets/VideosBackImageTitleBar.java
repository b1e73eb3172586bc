/*
 * Vertical title bar with only a back button and a divider, inflated from its own layout. It
 * passes back clicks to an optional listener.
 */
package com.prirovik.videos.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prirovik.videos.R;

public class VideosBackImageTitleBar extends LinearLayout {
	private View divider;
	private ImageView backButton;
	private OnBackClickListener backClickListener;
	
	public interface OnBackClickListener {
		void onBackClick(View v);
	}
	
	public VideosBackImageTitleBar(Context context) {
		super(context);
		initView();
	}
	
	public VideosBackImageTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Shared by both constructors; the bar's background color is set before the layout's children
	 * are added.
	 */
	private void initView() {
		setBackgroundResource(R.color.local_videos_title_bar_bg_color);
		setOrientation(LinearLayout.VERTICAL);
		inflate(getContext(), R.layout.videos_widget_back_image_title_bar, this);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks are dropped while no listener is set.
				if (backClickListener != null) {
					backClickListener.onBackClick(v);
				}
			}
		});
		divider = findViewById(R.id.divider);
	}
	
	public void setBackClickListener(OnBackClickListener listener) {
		this.backClickListener = listener;
	}
	
	/**
	 * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
	 */
	public void setDividerVisibility(int visibility) {
		divider.setVisibility(visibility);
	}
}
