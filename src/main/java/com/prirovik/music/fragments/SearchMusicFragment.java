package com.prirovik.music.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirovik.music.R;
import com.prirovik.music.adapters.AudioAdapter;
import com.prirovik.music.adapters.MusicAdapter;
import com.prirovik.music.loaders.ListLoader;
import com.prirovik.music.loaders.SearchListLoader;
import com.prirovik.music.utils.MusicPrefs;
import com.sysazo.video.slide.effect.maker.widgets.titlebar.SearchTitleBar;

/**
 * Music search in the detail pane: the search bar's text, sent with its button or the keyboard's
 * search key, lists the matching tracks page by page. Nothing loads before the first search.
 */
public class SearchMusicFragment extends DetailFragment {

    private SearchTitleBar searchBar;
    private String query = "";

    public static SearchMusicFragment newInstance() {
        return new SearchMusicFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.music_search_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        searchBar = (SearchTitleBar) getView().findViewById(R.id.title_bar);
        searchBar.setSearchButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search();
                return true;
            }
        });
    }

    /**
     * Drops the last results and loads those of the text now in the search bar.
     */
    private void search() {
        loader.release();
        stopPlayback();
        query = searchBar.getSearchViewText();
        loader = createLoader();
        loader.load();
    }

    @Override
    public AudioAdapter createAdapter() {
        return new MusicAdapter(getContext());
    }

    @Override
    public ListLoader createLoader() {
        return new SearchListLoader(query, this);
    }

    @Override
    public boolean isAutoLoad() {
        return false;
    }

    @Override
    public String getTitle() {
        return MusicPrefs.getContext().getString(R.string.music_search);
    }
}
