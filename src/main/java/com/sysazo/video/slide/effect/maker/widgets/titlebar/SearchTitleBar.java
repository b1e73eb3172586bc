/*
 * Wraps a search EditText and a search button inflated from one layout, with side padding taken
 * from a dimension resource. The bar holds no listener state of its own. Callers attach the
 * editor-action and button listeners directly to the inner views, and read the query back either
 * as a String or as the field's Editable.
 */
package com.sysazo.video.slide.effect.maker.widgets.titlebar;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.R;

/**
 * 搜索标题栏
 */
public class SearchTitleBar extends LinearLayout {
    private EditText searchView;
    private ImageView searchButton;

    public SearchTitleBar(Context context) {
        super(context);
        init();
    }

    public SearchTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(getContext(), R.layout.widget_search_title_bar, this);
        int padding = getResources()
                .getDimensionPixelSize(R.dimen.widget_search_title_bar_padding);
        // Only left and right padding are set, so vertical spacing comes from the layout.
        setPadding(padding, 0, padding, 0);
        searchView = (EditText) findViewById(R.id.search_view);
        searchButton = (ImageView) findViewById(R.id.search_button);
    }

    public void setSearchViewText(String text) {
        searchView.setText(text);
    }

    /**
     * String.valueOf gives a fixed String snapshot. By contrast, getSearchViewEditable returns the
     * field's own editable text, so edits to it change the field.
     */
    public String getSearchViewText() {
        return String.valueOf(searchView.getText());
    }

    public Editable getSearchViewEditable() {
        return searchView.getText();
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        searchView.setOnEditorActionListener(listener);
    }

    public void setSearchButtonClickListener(OnClickListener listener) {
        searchButton.setOnClickListener(listener);
    }
}
