/*
 * Lists ThemeItems in a RecyclerView, each row showing an icon, a name and a border that marks the
 * selected item. Selection lives on the items themselves: select clears every item's flag, sets
 * one and redraws all rows, and binding reads that flag to choose border visibility and label
 * color. Clicks redraw and report the position to an optional ItemClickListener, which decides
 * whether to call select.
 */
package com.sysazo.video.slide.effect.maker.photo.video.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.photo.video.theme.ThemeItem;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setItems is called; getItemCount, getItem and clearSelection all treat null as an
     * empty list.
     */
    private List<ThemeItem> items;

    private ItemClickListener listener;

    public ThemeAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Every row inflates the same layout, so viewType is not used.
     */
    public ThemeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.photo_edit_video_theme, parent, false);
        return new ThemeViewHolder(view);
    }

    public void bindItemView(ThemeViewHolder holder, final int position) {
        final ThemeItem item = getItem(position);
        // The listener captures the position from this bind. Rows are rebound after each
        // notifyDataSetChanged, so the captured value is refreshed whenever the whole set is
        // redrawn.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The redraw happens before the listener runs, so the highlight still shows the
                // old selection until the listener calls select, which redraws again.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        holder.icon.setImageResource(item.getIconRes());
        holder.label.setText(item.getName());

        if (item.isSelected()) {
            holder.border.setVisibility(View.VISIBLE);
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.primary_color));
        } else {
            holder.border.setVisibility(View.GONE);
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.photo_edit_video_transition_name_normal_color));
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItemClickListener(ItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public ThemeItem getItem(int position) {
        // Returns null for a null list or for a position at or past the end; for example, position
        // 3 with 3 items gives null.
        return (items != null && items.size() > position ? items.get(position) : null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((ThemeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void setItems(List<ThemeItem> items) {
        // Only stores the reference and does not redraw; rows update at the next
        // notifyDataSetChanged, as issued by select and by row clicks.
        this.items = items;
    }

    public void select(int position) {
        // Clearing first keeps at most one item flagged: with item 1 selected, select(4) leaves
        // only item 4 flagged before the single redraw.
        clearSelection();
        getItem(position).setSelected(true);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        // The guard skips the loop when items is null or empty.
        if (getItemCount() > 0) {
            for (ThemeItem item : items) {
                item.setSelected(false);
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView icon;
        TextView label;
        View border;

        public ThemeViewHolder(View itemView) {
            super(itemView);

            container = (LinearLayout) itemView.findViewById(R.id.container);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            border = itemView.findViewById(R.id.border);
            label = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
