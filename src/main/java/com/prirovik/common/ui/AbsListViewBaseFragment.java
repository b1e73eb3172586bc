package com.prirovik.common.ui;

import android.support.v4.app.Fragment;
import android.widget.AbsListView;

import com.a.a.b.d_2;
import com.a.a.b.f.c_2;

public abstract class AbsListViewBaseFragment extends Fragment {

	protected AbsListView listView;

	protected boolean pauseOnScroll = false;
	protected boolean pauseOnFling = true;

	@Override
	public void onResume() {
		super.onResume();
		// Re-attached on every resume, so listView must be assigned before onResume runs.
		attachScrollListener();
	}

	private void attachScrollListener() {
		listView.setOnScrollListener(new c_2(d_2.a(), pauseOnScroll, pauseOnFling));
	}
}
