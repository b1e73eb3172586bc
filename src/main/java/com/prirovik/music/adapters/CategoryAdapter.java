/*
 * Shows a CategoryListResult as grid cells, each holding one category's display name. setData
 * binds the live list so that later changes to it refresh the grid by themselves. Until setData is
 * called the grid has no cells, and each cell reads its category by position.
 */
package com.prirovik.music.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirovik.music.R;
import com.prirovik.music.beans.AudioCategory;
import com.prirovik.music.data.CategoryListResult;

/**
 * Cells of a category grid, each showing the category's name.
 */
public abstract class CategoryAdapter extends BaseAdapter {
    protected final Context context;
    /**
     * Null until setData; getCount treats that as an empty grid.
     */
    private CategoryListResult data;

    public CategoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Binds the live list: from now on each change of it refreshes this adapter.
     */
    public void setData(CategoryListResult data) {
        this.data = data;
        // Registers this adapter with the list's presenter for later changes; the
        // notifyDataSetChanged after it redraws with whatever is already loaded.
        data.bind(this);
        notifyDataSetChanged();
    }

    public AudioCategory getCategory(int position) {
        // No range check here: position must lie in 0 to getCount() - 1, and setData must have
        // been called first.
        return data.getList().get(position);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.getCount();
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id belongs to a slot, not to a category.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled cell is kept as it is; only its name text is rewritten below.
            convertView = LayoutInflater.from(context).inflate(R.layout.music_category_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(getCategory(position).getDisplayName());
        return convertView;
    }
}
