/*
 * Compound vertical layout that inflates a tab indicator above a ViewPager, then wires them
 * together once setup supplies the fragments, with the indicator driven by the pager it is handed.
 */
package com.prirovik.widgets.tab;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.prirovik.widgets.R;

/**
 * TabView
 * <p>
 * 页签切换组件
 */
public class TabView extends LinearLayout {

    private TabPagerIndicator indicator;
    private ViewPager pager;

    private TabFragmentAdapter adapter;

    public TabView(Context context) {
        super(context);
        initViews();
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        // Inflation must come before the lookups below, since indicator and pager are children of
        // the inflated layout.
        inflate(getContext(), R.layout.widget_tab_view, this);
        indicator = (TabPagerIndicator) findViewById(R.id.indicator);
        pager = (ViewPager) findViewById(R.id.pager);
    }

    public void setup(FragmentActivity activity, TabFragment[] fragments, int initialPage) {
        // Null or empty input returns without creating an adapter, leaving the pager without
        // pages.
        if (activity == null || fragments == null || fragments.length <= 0)
            return;
        adapter = new TabFragmentAdapter(activity.getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter);
        // The limit equals the page count, so with three tabs every fragment stays loaded while
        // switching.
        pager.setOffscreenPageLimit(fragments.length);
        indicator.setViewPager(pager, initialPage);
    }

    public void setIndicatorVisibility(int visibility) {
        indicator.setVisibility(visibility);
    }

}
