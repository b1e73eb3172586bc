/*
 * Serves a fixed array of TabFragment pages to a ViewPager, taking the page count from the array
 * length and each tab title from the fragment's own getTitle.
 */
package com.prirovik.widgets.tab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * TabFragmentAdapter
 * <p>
 * Adapter for TabView.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {

    private TabFragment[] fragments;

    public TabFragmentAdapter(FragmentManager fm, TabFragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A null array or a position at or past its length yields null instead of an array index
        // error.
        return fragments != null && position < fragments.length ? fragments[position] : null;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments != null && position < fragments.length ? fragments[position].getTitle() : null;
    }

}
