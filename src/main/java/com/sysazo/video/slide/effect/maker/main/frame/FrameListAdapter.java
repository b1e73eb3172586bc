/*
 * Lists the frame choices from FrameProvider in a RecyclerView. It draws a border on the selected
 * item and reports each tap by position to an OnFrameSelectedListener. A tap does not change the
 * selection by itself; the caller marks one through selectItem, which clears all others and
 * redraws the whole list.
 */
package com.sysazo.video.slide.effect.maker.main.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.R;

import java.util.List;

public class FrameListAdapter extends RecyclerView.Adapter<FrameListAdapter.FrameViewHolder> {

    private LayoutInflater inflater;
    private List<FrameItem> items;

    private OnFrameSelectedListener listener;

    public FrameListAdapter(Context context) {

        inflater = LayoutInflater.from(context);
        // Each adapter gets its own freshly built list, starting with the no-frame item selected.
        items = new FrameProvider().buildFrames();
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public FrameViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.frame_list_item, parent , false);
        return new FrameViewHolder(view);
    }

    public void bindItem(final FrameViewHolder holder, final int position) {
        FrameItem item = getItem(position);

        if (item.isSelected()) {
            holder.border.setVisibility(View.VISIBLE);
        } else {
            holder.border.setVisibility(View.GONE);
        }

        holder.icon.setImageResource(item.getIconRes());
        holder.name.setText(item.getNameRes());

        // The position is captured at bind time, and the click listener is replaced on every bind,
        // so it reports the position the row currently shows.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFrameSelected(position);
                }
            }
        });
    }

    public FrameItem getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * A position outside the list leaves every item unselected. The full refresh redraws all
     * borders because the previously selected row is not tracked.
     */
    public void selectItem(int position) {
        clearSelection();

        if (items != null && items.size() > position) {
            FrameItem item = items.get(position);
            item.setSelected(true);
        }

        notifyDataSetChanged();
    }

    private void clearSelection() {
        if (items != null && items.size() > 0) {
            for (FrameItem item : items) {
                item.setSelected(false);
            }
        }
    }

    public void setOnFrameSelectedListener(OnFrameSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnFrameSelectedListener {
        /**
         * Receives the tapped row's index, which matches an index into the list built by
         * FrameProvider.
         */
        void onFrameSelected(int position);
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        View border;
        ImageView icon;
        TextView name;

        public FrameViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.container);
            border = view.findViewById(R.id.border);
            icon = (ImageView) view.findViewById(R.id.icon);
            name = (TextView) view.findViewById(R.id.name);

        }
    }
}
