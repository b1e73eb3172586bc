package com.prirovik.music.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of hot tracks shown as the header of a category grid; the grid gives it the height of
 * all its rows.
 */
public class HeaderListView extends ListView {
    public HeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
