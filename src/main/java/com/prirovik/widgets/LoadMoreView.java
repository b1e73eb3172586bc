/*
 * Inflates a footer layout into this RelativeLayout and keeps its inner view, found by id, so
 * visibility changes act on that view.
 */
package com.prirovik.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * load more view
 *
 */
public class LoadMoreView extends RelativeLayout {

    private RelativeLayout loadMoreView;

    public LoadMoreView(Context context) {
        super(context);
        init();
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R2.layout.widget_footer, this);
        loadMoreView = (RelativeLayout) findViewById(R2.id.load_more);
    }

    @Override
    public void setVisibility(int visibility) {
        // Only the inner view changes; this container keeps its own visibility.
        loadMoreView.setVisibility(visibility);
    }
}
