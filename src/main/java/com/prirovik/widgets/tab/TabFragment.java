package com.prirovik.widgets.tab;

import android.support.v4.app.Fragment;

/**
 * TabFragment
 * <p>
 * Fragment for TabView.
 */
public abstract class TabFragment extends Fragment {

    /**
     * Supplies the page title that TabFragmentAdapter hands to the tab indicator.
     */
    public abstract String getTitle();

}
