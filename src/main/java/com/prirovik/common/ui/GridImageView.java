/*
 * ImageView that reports its measured width and height to an optional OnMeasureListener after each
 * measure pass.
 */
package com.prirovik.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GridImageView extends ImageView{

    private OnMeasureListener measureListener;

    public GridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public void setOnMeasureListener(OnMeasureListener listener){
    	measureListener = listener;
    }

    // Reports the measured size to the listener
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The listener runs after super.onMeasure, so it sees this pass's size; onMeasure can run
        // several times per layout, so the same size may be reported repeatedly.
        if(measureListener != null){
        	measureListener.onMeasured(this.getMeasuredWidth(), this.getMeasuredHeight());
        }
    }
    
    public interface OnMeasureListener{
    	
    	public void onMeasured(int width, int height);
    	
    }
}
