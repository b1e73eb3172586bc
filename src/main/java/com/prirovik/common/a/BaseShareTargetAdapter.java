/*
 * Grid adapter that shows ShareTarget entries. setItems replaces the backing list, and getCount
 * and getItemAt treat a null list as empty. getView inflates the subclass layout only when no
 * recycled row is given. It caches the icon and name views in a ViewHolder tag, then fills them
 * from the target's resource ids.
 */
package com.prirovik.common.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.R;

import java.util.List;

/**
 * 分享的adapter基类
 */
public abstract class BaseShareTargetAdapter extends BaseAdapter {

    private List<ShareTarget> items;
    private LayoutInflater inflater;

    public BaseShareTargetAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<ShareTarget> items) {
        // Keeps the caller's list reference, so call notifyDataSetChanged afterwards to make the
        // view refresh.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public ShareTarget getItemAt(int position) {
        // Returns null for a null list or for an index at or past the end, e.g. position 3 of a
        // 3-item list.
        return items != null && items.size() > position ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutResId(), parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.label = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Unlike getItemAt, this indexes the list directly and relies on positions staying below
        // getCount.
        ShareTarget item = items.get(position);
        holder.icon.setImageResource(item.getIconRes());
        holder.label.setText(item.getLabelRes());
        return convertView;
    }

    private class ViewHolder {
        ImageView icon;
        TextView label;
    }

    protected abstract int getLayoutResId();
}
