package com.prirovik.music.data;

import android.widget.BaseAdapter;

import com.prirovik.http.list.ListPresenter;
import com.prirovik.music.beans.Audio;

import java.util.ArrayList;

/**
 * The live track list of a loader. Every change to it, also an insert into getList(), refreshes
 * the adapter bound to it.
 */
public class AudioListResult {
    private final ListPresenter<Audio> presenter;

    public AudioListResult(ListPresenter<Audio> presenter) {
        this.presenter = presenter;
    }

    public int getCount() {
        return presenter.getItemCount();
    }

    public ArrayList getList() {
        return presenter.getItems();
    }

    public void bind(BaseAdapter adapter) {
        presenter.setAdapter(adapter);
    }
}
