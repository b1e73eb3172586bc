/*
 * CategoryFragment for music: it supplies the music category and hot adapters and their loaders,
 * and each loader reports back to this fragment. The tab title is read from a string resource
 * through the context held by MusicPrefs.
 */
package com.prirovik.music.fragments;

import com.prirovik.music.R;
import com.prirovik.music.adapters.AudioAdapter;
import com.prirovik.music.adapters.CategoryAdapter;
import com.prirovik.music.adapters.MusicCategoryAdapter;
import com.prirovik.music.adapters.MusicHotAdapter;
import com.prirovik.music.loaders.CategoryLoader;
import com.prirovik.music.loaders.ListLoader;
import com.prirovik.music.loaders.MusicCategoryLoader;
import com.prirovik.music.loaders.MusicHotLoader;
import com.prirovik.music.utils.MusicPrefs;

public class MusicCategoryFragment extends CategoryFragment {

    public static MusicCategoryFragment newInstance() {
        MusicCategoryFragment fragment = new MusicCategoryFragment();
        return fragment;
    }

    @Override
    public CategoryAdapter createCategoryAdapter() {
        return new MusicCategoryAdapter(getContext());
    }

    @Override
    public CategoryLoader createCategoryLoader() {
        // The fragment is passed as the listener that receives the category list callbacks.
        return new MusicCategoryLoader(this);
    }

    @Override
    public AudioAdapter createHotAdapter() {
        return new MusicHotAdapter(getContext());
    }

    @Override
    public ListLoader createHotLoader() {
        // Hot list results return to this fragment through CategoryFragment's list callbacks.
        return new MusicHotLoader(this);
    }


    @Override
    public String getTitle() {
        return MusicPrefs.getContext().getString(R.string.music_fragment_music_title);
    }
}
