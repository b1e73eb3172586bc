/*
 * CategoryFragment for dubs: it supplies the dubs category and hot adapters and their loaders, and
 * each loader gets this fragment as its callback listener. The tab title comes from a string
 * resource read through the context held by MusicPrefs.
 */
package com.prirovik.music.fragments;

import com.prirovik.music.R;
import com.prirovik.music.adapters.AudioAdapter;
import com.prirovik.music.adapters.CategoryAdapter;
import com.prirovik.music.adapters.DubsCategoryAdapter;
import com.prirovik.music.adapters.DubsHotAdapter;
import com.prirovik.music.loaders.CategoryLoader;
import com.prirovik.music.loaders.DubsCategoryLoader;
import com.prirovik.music.loaders.DubsHotLoader;
import com.prirovik.music.loaders.ListLoader;
import com.prirovik.music.utils.MusicPrefs;

public class DubsCategoryFragment extends CategoryFragment {

    /**
     * Needs no arguments; all setup happens in CategoryFragment.
     */
    public static DubsCategoryFragment newInstance() {
        return new DubsCategoryFragment();
    }

    @Override
    public CategoryAdapter createCategoryAdapter() {
        return new DubsCategoryAdapter(getContext());
    }

    @Override
    public CategoryLoader createCategoryLoader() {
        // The fragment is passed as the CategoryFragmentListener that receives the category list
        // callbacks.
        return new DubsCategoryLoader(this);
    }

    @Override
    public AudioAdapter createHotAdapter() {
        return new DubsHotAdapter(getContext());
    }

    @Override
    public ListLoader createHotLoader() {
        // Hot results come back to this fragment through the ListFragmentListener callbacks in
        // CategoryFragment.
        return new DubsHotLoader(this);
    }


    @Override
    public String getTitle() {
        return MusicPrefs.getContext().getString(R.string.music_fragment_dubs_title);
    }
}
