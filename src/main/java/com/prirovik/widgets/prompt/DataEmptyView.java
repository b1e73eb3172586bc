package com.prirovik.widgets.prompt;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The prompt shown when a loaded list is empty. It starts GONE, like the other prompts.
 */
public class DataEmptyView extends PromptView {
    public DataEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
