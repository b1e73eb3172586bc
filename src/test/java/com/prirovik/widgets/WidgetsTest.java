/*
 * Exercises three widgets in Robolectric activities: HeaderGridView's header row and layout,
 * TabView's tab strip tied to its ViewPager, and the text size setters of the network error prompt
 * and the load progress prompt.
 */
package com.prirovik.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirovik.widgets.prompt.LoadProgressView;
import com.prirovik.widgets.prompt.NetworkErrorView;
import com.prirovik.widgets.tab.TabFragment;
import com.prirovik.widgets.tab.TabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Public static fragment that reads its title from its arguments Bundle, so the title survives
     * when the framework re-creates the fragment through its no-argument constructor.
     */
    public static class Page extends TabFragment {
        static Page titled(String title) {
            Page page = new Page();
            Bundle args = new Bundle();
            args.putString("title", title);
            page.setArguments(args);
            return page;
        }

        @Override
        public String getTitle() {
            return getArguments().getString("title");
        }
    }

    @Test
    public void headerGridHeaderSpansTheFirstRowAndItemsFollowIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HeaderGridView grid = new HeaderGridView(activity, null);
        grid.setNumColumns(3);
        TextView header = new TextView(activity);
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 40));
        // After the header is added, its layout params are expected to be FrameLayout params, and
        // the height of 120 set on them next decides the header row's height in the layout below.
        grid.addHeaderView(header);
        ((FrameLayout.LayoutParams) header.getLayoutParams()).height = 120;
        grid.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new String[]{"a", "b", "c", "d"}));

        // With 3 columns, the header row holds the header plus 2 filler slots, so 3 slots plus 4
        // items give 7 positions.
        assertEquals(7, grid.getAdapter().getCount());
        // Position 2 is a filler slot and must not be enabled, and "a" opens the second row at
        // position 3.
        assertFalse(grid.getAdapter().isEnabled(2));
        assertEquals("a", grid.getAdapter().getItem(3));
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 300, 600);
        assertEquals(300, header.getWidth());
        // The header spans the full 300 px width, and child 3, the first item, sits directly below
        // the 120 px header.
        assertEquals(120, grid.getChildAt(3).getTop());

        grid.removeHeaderView(header);
        assertEquals(0, grid.getHeaderViewCount());
        // With the header gone the adapter holds only the items, so "a" moves to position 0.
        assertEquals("a", grid.getAdapter().getItem(0));
    }

    @Test
    public void tabViewShowsOneTabPerPageAndATapShowsItsPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabView tabView = new TabView(activity);
        activity.setContentView(tabView);
        // The last argument opens page 1 first, so the pager starts there and tab 1 is the
        // selected one.
        tabView.setup(activity, new TabFragment[]{Page.titled("Music"), Page.titled("Local")}, 1);
        ViewPager pager = (ViewPager) tabView.findViewById(R.id.pager);
        ViewGroup tabs = (ViewGroup) tabView.findViewById(R.id.indicator);

        assertEquals(1, pager.getCurrentItem());
        assertEquals("Music", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertTrue(tabs.getChildAt(1).isSelected());
        // A click on tab 0 moves the pager to page 0 and moves the selected state from tab 1 to
        // tab 0.
        tabs.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(0).isSelected());
        assertFalse(tabs.getChildAt(1).isSelected());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void promptTextSizesAreSetInPixels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NetworkErrorView error = new NetworkErrorView(activity, null);
        error.setPromptTextSize(30);
        error.setReloadButtonTextSize(24);
        LoadProgressView progress = new LoadProgressView(activity, null);
        progress.setProgressTextSize(20);
        // Under xhdpi the density is 2, so a size given in dp or sp would read back doubled;
        // reading back 30, 24 and 20 shows that the setters take pixels.
        assertEquals(30, ((TextView) error.getChildAt(1)).getTextSize(), 0);
        assertEquals(24, ((TextView) error.getChildAt(2)).getTextSize(), 0);
        assertEquals(20, ((TextView) progress.getChildAt(1)).getTextSize(), 0);
    }
}
