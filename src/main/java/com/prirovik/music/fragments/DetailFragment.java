/*
 * Paged audio list with a "load more" footer. onActivityCreated wires the list, footer, adapter
 * and loader, and loads at once if isAutoLoad() is true; otherwise the first visible hint loads
 * while the adapter is empty. Loader callbacks fill the adapter and switch the loading, empty and
 * error views and the footer. The scroll listener tracks the last visible row and, when scrolling
 * stops on the footer and the loader has more, requests the next page; loadingMore then hides the
 * full-screen loading view and blocks repeat requests until a result or an error clears it. Item
 * taps stop playback and play the new audio a moment later.
 */
package com.prirovik.music.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.prirovik.http.RequestParams;
import com.prirovik.music.R;
import com.prirovik.music.adapters.AudioAdapter;
import com.prirovik.music.beans.Audio;
import com.prirovik.music.data.AudioListResult;
import com.prirovik.music.listeners.ListFragmentListener;
import com.prirovik.music.loaders.ListLoader;
import com.prirovik.widgets.LoadMoreView;
import com.prirovik.widgets.prompt.DataEmptyView;
import com.prirovik.widgets.prompt.LoadProgressView;
import com.prirovik.widgets.prompt.NetworkErrorView;

public abstract class DetailFragment extends BaseFragment implements ListFragmentListener {

    protected ListView listView;
    protected DataEmptyView emptyView;
    protected NetworkErrorView errorView;
    protected LoadProgressView loadingView;
    protected LoadMoreView footerView;

    protected AudioAdapter adapter;
    protected ListLoader loader;

    /**
     * Position of the last row on screen, counting the footer, updated by onScroll.
     */
    private int lastVisibleIndex;
    /**
     * True from a page request until onListResult or onListError.
     */
    private boolean loadingMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.music_detail_fragment, container, false);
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
        listView = (ListView) getView().findViewById(R.id.music_list_view);
        emptyView = (DataEmptyView) getView().findViewById(R.id.data_empty_view);
        errorView = (NetworkErrorView) getView().findViewById(R.id.network_error_view);
        errorView.setReloadButtonClickListener(new NetworkErrorView.ReloadClickListener() {
            @Override
            public void onReload(View btnReload) {
                loader.load();
            }
        });
        loadingView = (LoadProgressView) getView().findViewById(R.id.load_progress_view);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                playItem(position);
            }
        });

        // 滑动时列表
        listView.setOnScrollListener(scrollListener);
        // INVISIBLE keeps the footer's space between pages, VISIBLE shows it while a page loads,
        // and GONE hides it once no pages are left.
        footerView = new LoadMoreView(getContext());
        footerView.setVisibility(View.INVISIBLE);
        listView.addFooterView(footerView);

        adapter = createAdapter();
        adapter.setActionListener(this);
        listView.setAdapter(adapter);

        errorView.setReloadButtonClickListener(new NetworkErrorView.ReloadClickListener() {
            @Override
            public void onReload(View btnReload) {
                loader.reload();
            }
        });
    }

    /**
     * The new audio plays 100 ms after the stop, through a Handler on the calling thread's looper.
     * The row is read when the runnable runs, so a change to the adapter in the meantime changes
     * which audio plays.
     */
    public void playItem(final int position) {
        stopPlayback();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Audio audio = adapter.getAudio(position);
                playAudio(audio);
            }
        }, 100);
    }

    /**
     * Stops playback and takes this pane out of its container; onDestroyView then releases it.
     */
    public void close() {
        stopPlayback();
        // After the commit the fragment's view is destroyed, and onDestroyView releases the
        // loader, the downloader and the Bus listener.
        getFragmentManager().beginTransaction().remove(this).commit();
    }

    private void loadData() {
        loader = createLoader();
        // When this is false, the load waits for setUserVisibleHint(true) while the adapter is
        // empty.
        if (isAutoLoad()) {
            loader.load();
        }
    }

    @Override
    public void onListLoaded(AudioListResult listResult) {
        adapter.setData(listResult);
    }

    @Override
    public void onListLoadStarted() {
        // While a page is loading the footer shows progress, so the full-screen views are left as
        // they are.
        if (!loadingMore) {
            loadingView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onListResult(AudioListResult listResult) {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        if (listResult.getCount() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        loadingMore = false;
        // Traced: if the loader has more, the footer goes INVISIBLE and keeps its row so the next
        // scroll can reach it; on the last page it goes GONE.
        if (loader.hasMore()) {
            footerView.setVisibility(View.INVISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onListError(AudioListResult listResult, RequestParams requestParams) {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);

        // Clearing the flag lets the next idle scroll at the end of the list try the page again.
        loadingMore = false;
        footerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The adapter null check covers hints that arrive before onActivityCreated; a list that
        // has data is not loaded again.
        if (isVisibleToUser && adapter != null && adapter.getCount() <= 0) {
            loader.load();
        }
    }

    @Override
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemButtonClick(int position) {
        if (adapter != null) {
            playItem(adapter.getPosition(position));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super, which has already released the downloader and unregistered from the
        // Bus.
        loader.release();
    }

    public abstract AudioAdapter createAdapter();
    public abstract ListLoader createLoader();
    public abstract boolean isAutoLoad();

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

            // Only one page request at a time: while loadingMore is set, scroll events start
            // nothing.
            if (!loadingMore) {

                if (loader.hasMore()) {
                    if (scrollState == SCROLL_STATE_IDLE) {

                        if (adapter != null) {
                            // The footer is not counted by the adapter, so this holds only when
                            // the footer is on screen. Traced with 20 audios: first visible 12 and
                            // 9 visible give 12 + 9 - 1 = 20, and 20 ≥ 20 loads the next page.
                            if (lastVisibleIndex >= adapter.getCount()) {
                                loadingMore = true;
                                footerView.setVisibility(View.VISIBLE);
                                loader.load();
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // For example, first visible 5 with 8 rows on screen gives index 12.
            lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
        }
    };
}
