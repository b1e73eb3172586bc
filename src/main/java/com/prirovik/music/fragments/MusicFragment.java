/*
 * DetailFragment that lists the music of one category. newInstance stores the category in the
 * arguments, onCreate reads it back, and it then builds the MusicListLoader and names the title
 * bar. The fragment uses its own layout with a colored back title bar; a MusicPrefs switch chooses
 * between a plain title and a custom-styled one. The list loads as soon as the views are ready.
 */
package com.prirovik.music.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirovik.music.R;
import com.prirovik.music.adapters.AudioAdapter;
import com.prirovik.music.adapters.MusicAdapter;
import com.prirovik.music.beans.AudioCategory;
import com.prirovik.music.loaders.ListLoader;
import com.prirovik.music.loaders.MusicListLoader;
import com.prirovik.music.utils.MusicPrefs;
import com.prirovik.music.widgets.MusicBackColorTitleBar;

public class MusicFragment extends DetailFragment {

    private MusicBackColorTitleBar titleBar;
    private AudioCategory category;

    public static MusicFragment newInstance(AudioCategory category) {
        MusicFragment fragment = new MusicFragment();
        Bundle args = new Bundle();
        // Storing the category in the arguments lets it survive recreation; a fragment made
        // without newInstance has no arguments to read in onCreate.
        args.putSerializable("MUSIC_AUDIO_CATEGORY", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate, before onActivityCreated uses it for the loader and the title.
        category = (AudioCategory) getArguments().getSerializable("MUSIC_AUDIO_CATEGORY");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.music_itunes_list_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitleBar();
    }


    private void initTitleBar() {
        titleBar = (MusicBackColorTitleBar) getView().findViewById(R.id.title_bar);
        titleBar.setBackClickListener(new MusicBackColorTitleBar.OnBackClickListener() {

            @Override
            public void onBack(View backViewGroup) {
                getActivity().onBackPressed();
            }
        });

        // The title bar's image is hidden but keeps its space in the layout.
        titleBar.getImage().setVisibility(View.INVISIBLE);

        // With custom titles off, the plain title shows the category name; otherwise the same name
        // is drawn in the style stored in MusicPrefs.
        if (!MusicPrefs.isCustomTitleEnabled()) {
            titleBar.setTitle(category.getDisplayName());
        } else {
            titleBar.enableCustomTitle();
            titleBar.setCustomTitle(category.getDisplayName(), MusicPrefs.getCustomTitleStyle());
        }
    }

    @Override
    public AudioAdapter createAdapter() {
        return new MusicAdapter(getContext());
    }

    @Override
    public ListLoader createLoader() {
        // The loader fetches the stored category's music and reports to this fragment.
        return new MusicListLoader(category, this);
    }

    @Override
    public boolean isAutoLoad() {
        return true;
    }

    @Override
    public String getTitle() {
        return MusicPrefs.getContext().getString(R.string.music_fragment_music_title);
    }
}
