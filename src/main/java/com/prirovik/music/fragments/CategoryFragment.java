/*
 * Tab screen that shows a grid of audio categories under a header list of "hot" audio.
 * onActivityCreated finds the views, inflates the hot list as a grid header, wires both adapters
 * and creates a hot loader and a category loader. Loading starts there only if the tab is already
 * visible; otherwise setUserVisibleHint starts it while an adapter is still empty. Loader
 * callbacks fill the adapters; the category results also switch the loading, empty and error
 * views, while the hot results resize the header, may insert an ad row, or remove the header when
 * the list is empty or fails. Subclasses supply the adapters and loaders, and the host activity
 * must handle category taps.
 */
package com.prirovik.music.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.prirovik.http.RequestParams;
import com.prirovik.music.R;
import com.prirovik.music.adapters.AudioAdapter;
import com.prirovik.music.adapters.CategoryAdapter;
import com.prirovik.music.beans.AdAudio;
import com.prirovik.music.beans.AudioCategory;
import com.prirovik.music.data.AudioListResult;
import com.prirovik.music.data.CategoryListResult;
import com.prirovik.music.listeners.CategoryFragmentListener;
import com.prirovik.music.listeners.ListFragmentListener;
import com.prirovik.music.loaders.CategoryLoader;
import com.prirovik.music.loaders.ListLoader;
import com.prirovik.music.utils.MusicPrefs;
import com.prirovik.music.widgets.HeaderListView;
import com.prirovik.widgets.HeaderGridView;
import com.prirovik.widgets.prompt.DataEmptyView;
import com.prirovik.widgets.prompt.LoadProgressView;
import com.prirovik.widgets.prompt.NetworkErrorView;
import com.prirovik.zenad.facebook.FacebookMusicAdView;

import java.util.ArrayList;

public abstract class CategoryFragment extends BaseFragment implements CategoryFragmentListener, ListFragmentListener {

    private View hotHeader;
    private HeaderListView hotList;
    private HeaderGridView categoryGrid;
    private DataEmptyView emptyView;
    private NetworkErrorView errorView;
    private LoadProgressView loadingView;
    /**
     * Holds the latest visibility hint, which can arrive before the views exist; loadData reads it
     * to decide whether to load at once, and onDestroyView resets it.
     */
    private boolean userVisible = false;

    private AudioAdapter hotAdapter;
    private CategoryAdapter gridAdapter;

    private ListLoader hotLoader;
    private CategoryLoader categoryLoader;

    /**
     * The host activity must implement this; grid taps cast getActivity() to it.
     */
    public interface OnCategoryClickListener {
        void onCategoryClick(AudioCategory category, CategoryFragment self);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.music_category_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        findViews();
        loadData();
    }

    private void findViews() {
        categoryGrid = (HeaderGridView) getView().findViewById(R.id.category_grid_view);
        emptyView = (DataEmptyView) getView().findViewById(R.id.data_empty_view);
        errorView = (NetworkErrorView) getView().findViewById(R.id.network_error_view);
        loadingView = (LoadProgressView) getView().findViewById(R.id.load_progress_view);

        // 分类部分列表
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // the header occupies the first cells of the grid
                if (categoryGrid.getHeaderViewCount() > 0) {
                    // Traced: grid position 3 becomes category 0, and taps at positions 0 to 2
                    // become negative and are dropped by the check below.
                    position -= 3;
                }

                if (position >= 0) {
                    // getSelf() passes the fragment, because this inside the anonymous listener is
                    // the listener.
                    AudioCategory category = gridAdapter.getCategory(position);
                    ((OnCategoryClickListener)getActivity()).onCategoryClick(category, getSelf());
                }
            }
        });

        // HOT 部分列表(header)
        hotHeader = LayoutInflater.from(getContext()).inflate(R.layout.music_hot, categoryGrid, false);
        hotList = (HeaderListView) hotHeader.findViewById(R.id.hot_list_view);
        hotList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onHotItemClick(position);
            }
        });

        categoryGrid.addHeaderView(hotHeader);

        // Sizes the header for five rows before any data arrives; onListResult resizes it to the
        // real count. With a 60 px item height, for example, it starts at 300 px.
        setHotHeight(5);

        hotAdapter = createHotAdapter();
        hotAdapter.setActionListener(this);
        hotList.setAdapter(hotAdapter);

        gridAdapter = createCategoryAdapter();
        categoryGrid.setAdapter(gridAdapter);

        errorView.setReloadButtonClickListener(new NetworkErrorView.ReloadClickListener() {
            @Override
            public void onReload(View btnReload) {
                // Reload asks only the category loader; the hot list is not fetched again from
                // here.
                categoryLoader.reload();
            }
        });
    }

    private CategoryFragment getSelf() {
        return this;
    }

    /**
     * Stops the current audio before playing the tapped one; the row position is mapped through
     * the adapter's getPosition.
     */
    private void onHotItemClick(int position) {
        stopPlayback();
        try {
            // If getPosition throws, the exception is swallowed and nothing plays.
            playAudio(hotAdapter.getAudio(hotAdapter.getPosition(position)));
        } catch (Exception e) {
        }
    }

    private void setHotHeight(int count) {
        // The height is item height times count. The cast needs the header's layout params to be
        // FrameLayout.LayoutParams.
        int height = getResources().getDimensionPixelSize(R.dimen.music_list_item_height);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) hotHeader.getLayoutParams();
        lp.height = height * count;
        hotHeader.setLayoutParams(lp);
    }

    private void loadData() {
        hotLoader = createHotLoader();
        categoryLoader = createCategoryLoader();

        // When the tab is not yet visible, the first visible hint starts these loads instead.
        if (userVisible) {
            hotLoader.load();
            categoryLoader.load();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.userVisible = isVisibleToUser;
        // The adapter null checks cover hints that arrive before onActivityCreated, and the empty
        // checks keep a tab that already has data from loading it again.
        if (isVisibleToUser && hotAdapter != null && hotAdapter.getCount() <= 0) {
            hotLoader.load();
        }

        if (isVisibleToUser && gridAdapter != null && gridAdapter.getCount() <= 0) {
            categoryLoader.load();
        }
    }

    @Override
    public void onListLoaded(AudioListResult listResult) {
        // Only fills the adapter; header sizing and the ad row are handled in onListResult.
        hotAdapter.setData(listResult);
    }

    @Override
    public void onListLoadStarted() {
    }

    @Override
    public void onListResult(AudioListResult listResult) {
        if (listResult.getCount() > 0) {
            // One row per result, so four audios give a header four item heights tall.
            setHotHeight(listResult.getCount());

            String fbKey = MusicPrefs.getFacebookAdId();
            // An empty preference falls back to a fixed key string for the ad.
            if (TextUtils.isEmpty(fbKey)) {
                fbKey = "facebookAdId";
            }

            if (FacebookMusicAdView.AdConfig.isAdAllowed(getActivity())) {
                ArrayList list = listResult.getList();
                // The ad goes in at index 1, after the first audio, and the header grows by its row.
                if (list.size() != 0) {
                    AdAudio ad = new AdAudio(fbKey);
                    ad.setAd(null);
                    list.add(1, ad);
                    setHotHeight(listResult.getCount());
                    // The data is set again and the adapters are notified, so the hot list and the
                    // grid lay out again with the extra ad row.
                    hotAdapter.setData(listResult);
                    hotAdapter.notifyDataSetChanged();

                    if (gridAdapter != null) {
                        gridAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            // With no hot audio the header is removed and the grid shows only categories; nothing
            // shown here adds it back.
            categoryGrid.removeHeaderView(hotHeader);
        }
    }

    @Override
    public void onListError(AudioListResult listResult, RequestParams requestParams) {
        // A failed hot load drops the header too, and no error view is shown for it.
        categoryGrid.removeHeaderView(hotHeader);
    }

    @Override
    public void onCategoryListLoaded(CategoryListResult listResult) {
        gridAdapter.setData(listResult);
    }

    @Override
    public void showLoading() {
        // Only the category loader drives these three views.
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void onCategoryListResult(CategoryListResult listResult) {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        // An empty category result shows the empty view in place of the grid.
        if (listResult.getCount() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCategoryListError(CategoryListResult listResult, RequestParams requestParams) {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // The error view's reload button, set up in findViews, retries through
        // categoryLoader.reload().
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared so that loadData waits for a fresh visible hint if the view is created again.
        userVisible = false;
        // Loaders are released after super has released the downloader and left the Bus.
        hotLoader.release();
        categoryLoader.release();
    }

    @Override
    public void refreshList() {
        // Only the hot list shows play state, so the grid is not refreshed here.
        if (hotAdapter != null) {
            hotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemButtonClick(int position) {
        if (hotAdapter != null) {
            // Button taps on hot rows go through onHotItemClick, so they also stop the current
            // audio first.
            onHotItemClick(hotAdapter.getPosition(position));
        }
    }

    /**
     * These factories are called during onActivityCreated; each adapter from createHotAdapter gets
     * this fragment as its action listener.
     */
    public abstract CategoryAdapter createCategoryAdapter();
    public abstract CategoryLoader createCategoryLoader();

    public abstract AudioAdapter createHotAdapter();
    public abstract ListLoader createHotLoader();
}
