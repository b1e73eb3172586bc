package com.prirovik.music.data;

import android.widget.BaseAdapter;

import com.prirovik.http.list.ListPresenter;
import com.prirovik.music.beans.AudioCategory;

import java.util.List;

/**
 * The live category list of a loader. Every change to it refreshes the adapter bound to it.
 */
public class CategoryListResult {
    private final ListPresenter<AudioCategory> presenter;

    public CategoryListResult(ListPresenter<AudioCategory> presenter) {
        this.presenter = presenter;
    }

    public int getCount() {
        return presenter.getItemCount();
    }

    public List<AudioCategory> getList() {
        return presenter.getItems();
    }

    public void bind(BaseAdapter adapter) {
        presenter.setAdapter(adapter);
    }
}
