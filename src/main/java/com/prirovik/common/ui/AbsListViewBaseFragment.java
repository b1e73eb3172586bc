/*
 * Installs a Universal Image Loader PauseOnScrollListener on listView each time the fragment
 * resumes, so image loading pauses while scrolling or flinging as the two flags choose. Subclasses
 * must assign listView before onResume runs.
 */
package com.prirovik.common.ui;

import android.support.v4.app.Fragment;
import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public abstract class AbsListViewBaseFragment extends Fragment {

	protected AbsListView listView;

	/**
	 * The defaults keep loading during a slow scroll and pause it only during a fling.
	 */
	protected boolean pauseOnScroll = false;
	protected boolean pauseOnFling = true;

	@Override
	public void onResume() {
		super.onResume();
		attachScrollListener();
	}

	private void attachScrollListener() {
		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), pauseOnScroll, pauseOnFling));
	}
}
