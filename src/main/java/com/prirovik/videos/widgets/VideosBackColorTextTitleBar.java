/*
 * Vertical title bar that inflates a layout with a back button, a ColorsTextView title and a
 * divider. It forwards back clicks to a listener set by the caller.
 */
package com.prirovik.videos.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prirovik.videos.R;
import com.prirovik.widgets.ColorsTextView;

import java.util.List;

public class VideosBackColorTextTitleBar extends LinearLayout {
	private View divider;
	private ImageView backButton;
	private ColorsTextView titleText;
	private OnBackClickListener backClickListener;
	
	public interface OnBackClickListener {
		void onBackClick(View v);
	}
	
	public VideosBackColorTextTitleBar(Context context) {
		super(context);
		initView();
	}
	
	public VideosBackColorTextTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Both constructors call this; the child views are looked up only after the layout is inflated
	 * into this bar.
	 */
	private void initView() {
		setBackgroundResource(R.color.local_videos_title_bar_bg_color);
		setOrientation(LinearLayout.VERTICAL);
		inflate(getContext(), R.layout.videos_widget_back_color_text_title_bar, this);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, a back click does nothing.
				if (backClickListener != null) {
					backClickListener.onBackClick(v);
				}
			}
		});
		titleText = (ColorsTextView) findViewById(R.id.text);
		divider = findViewById(R.id.divider);
	}
	
	public void setBackClickListener(OnBackClickListener listener) {
		this.backClickListener = listener;
	}
	
	public void setTitle(String title) {
		titleText.setText(title);
	}
	
	public void setDividerVisibility(int visibility) {
		divider.setVisibility(visibility);
	}
	
	/**
	 * Takes a resource id, unlike View.setBackground, which takes a Drawable.
	 */
	public void setBackground(int resId) {
        setBackgroundResource(resId);
    }
    
    public void resetColors() {
    	titleText.enableColors();
    }
    
    /**
     * Hands the text and color list to the title view unchanged.
     */
    public void setColoredTitle(CharSequence text, List<Integer> colors) {
    	titleText.setColorsText(text, colors);
    }
}
