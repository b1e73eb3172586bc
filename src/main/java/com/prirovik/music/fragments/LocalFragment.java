/*
 * DetailFragment that lists local audio through a LocalListLoader built with the fragment's
 * context. It does not load on creation; the list loads the first time the tab becomes visible
 * while its adapter is empty.
 */
package com.prirovik.music.fragments;

import com.prirovik.music.R;
import com.prirovik.music.adapters.AudioAdapter;
import com.prirovik.music.adapters.LocalAdapter;
import com.prirovik.music.loaders.ListLoader;
import com.prirovik.music.loaders.LocalListLoader;
import com.prirovik.music.utils.MusicPrefs;

public class LocalFragment extends DetailFragment {

    public static LocalFragment newInstance() {
        return new LocalFragment();
    }

    @Override
    public AudioAdapter createAdapter() {
        return new LocalAdapter(getContext());
    }

    @Override
    public ListLoader createLoader() {
        return new LocalListLoader(getContext(), this);
    }

    @Override
    public boolean isAutoLoad() {
        // False, so DetailFragment waits for setUserVisibleHint(true) before loading.
        return false;
    }

    @Override
    public String getTitle() {
        return MusicPrefs.getContext().getString(R.string.music_fragment_local_title);
    }
}
