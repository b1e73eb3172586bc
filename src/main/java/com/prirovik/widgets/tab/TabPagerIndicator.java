/*
 * Builds a row of equal-width text tabs from the pager's adapter and keeps their highlight in step
 * with the pager by listening to its page changes. setViewPager needs a pager that already has its
 * adapter. It replaces any earlier tabs and listener, and the tab count is fixed at that point, so
 * adapter changes appear only after it is called again.
 */
package com.prirovik.widgets.tab;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirovik.widgets.R;

/**
 * One tab per page of a ViewPager, titled by the adapter's page titles. A tap shows its page; the
 * tab of the shown page is highlighted.
 */
public class TabPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ViewPager pager;

    public TabPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager, int initialPage) {
        // Detaching from the previous pager stops its page changes from restyling these tabs.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(this);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(this);
        // The tabs are rebuilt from scratch, so child index i always matches page i.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int padding = getResources().getDimensionPixelSize(R.dimen.widget_tab_padding);
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of the loop index for the click listener.
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.widget_tab_text_size));
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TabPagerIndicator.this.pager.setCurrentItem(page);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        pager.setCurrentItem(initialPage);
        // The tabs are styled here directly because ViewPager may not report a page that is
        // already current; getCurrentItem gives the page the pager actually settled on.
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        // Every child is a TextView tab added by setViewPager; the selected tab gets a primary
        // background and white text, and the others get the reverse.
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(getResources().getColor(selected ? R.color.white_color : R.color.primary_color));
            tab.setBackgroundResource(selected ? R.color.primary_color : R.color.white_color);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
