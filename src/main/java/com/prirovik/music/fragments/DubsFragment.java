/*
 * DetailFragment that lists the dubs of one category. newInstance stores the category in the
 * arguments, onCreate reads it back, and it then names the title bar and builds the
 * DubsListLoader. The fragment uses its own layout with a back title bar and loads as soon as its
 * views are ready.
 */
package com.prirovik.music.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirovik.music.R;
import com.prirovik.music.adapters.AudioAdapter;
import com.prirovik.music.adapters.DubsAdapter;
import com.prirovik.music.beans.AudioCategory;
import com.prirovik.music.loaders.DubsListLoader;
import com.prirovik.music.loaders.ListLoader;
import com.prirovik.music.utils.MusicPrefs;
import com.prirovik.music.widgets.MusicBackTextTitleBar;

public class DubsFragment extends DetailFragment {

    private AudioCategory category;
    private MusicBackTextTitleBar titleBar;

    public static DubsFragment newInstance(AudioCategory category) {
        DubsFragment fragment = new DubsFragment();
        Bundle args = new Bundle();
        // Storing the category in the arguments lets it survive recreation; a fragment built
        // without newInstance has no arguments for onCreate to read.
        args.putSerializable("DUBS_AUDIO_CATEGORY", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read in onCreate, so it is set before onActivityCreated calls createLoader and
        // initTitleBar.
        category = (AudioCategory) getArguments().getSerializable("DUBS_AUDIO_CATEGORY");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.music_dubs_list_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title bar is set up after super has built the list and started the first load.
        initTitleBar();
    }

    private void initTitleBar() {
        titleBar = (MusicBackTextTitleBar) getView().findViewById(R.id.title_bar);
        titleBar.setBackClickListener(new MusicBackTextTitleBar.OnBackClickListener() {
            @Override
            public void onBack(View backViewGroup) {
                // The back button uses the activity's own back handling.
                getActivity().onBackPressed();
            }
        });
        titleBar.setText(category.getDisplayName());
    }

    @Override
    public AudioAdapter createAdapter() {
        return new DubsAdapter(getContext());
    }

    @Override
    public ListLoader createLoader() {
        // The loader fetches the stored category's dubs and reports to this fragment.
        return new DubsListLoader(category, this);
    }

    @Override
    public boolean isAutoLoad() {
        return true;
    }

    @Override
    public String getTitle() {
        return MusicPrefs.getContext().getString(R.string.music_fragment_dubs_title);
    }
}
