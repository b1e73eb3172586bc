/*
 * Lists Transition choices in a RecyclerView, each row showing an icon, a title resource and a
 * selection border, and reports taps to an optional ItemClickListener. selectItem clears all
 * flags, flags one item, remembers its index and redraws, while binding reads each item's flag to
 * pick border visibility and label color. getSelectedItem reads the selection back through the
 * remembered index.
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
import com.sysazo.video.slide.effect.maker.photo.video.transition.Transition;

import java.util.List;

/**
 * Transition.isSelected acts as the highlight flag, and selectedIndex separately tracks the last
 * index passed to selectItem.
 */
public class TransitionAdapter extends RecyclerView.Adapter {

    private Context context;
    private ItemClickListener listener;

    private LayoutInflater inflater;
    /**
     * Defaults to 0, so before any selectItem call getSelectedItem returns the first item, or null
     * when the list is empty.
     */
    private int selectedIndex;
    private List<Transition> items;

    public TransitionAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<Transition> items) {
        this.items = items;
        // Redraws at once, but selectedIndex is left unchanged, so it may point at a different
        // item in the new list.
        notifyDataSetChanged();
    }

    /**
     * The second argument receives the view type from onCreateViewHolder; every row uses the same
     * layout.
     */
    public TransitionViewHolder createItemViewHolder(ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.photo_edit_video_transition, parent, false);
        return new TransitionViewHolder(view);
    }

    public void bindItemView(TransitionViewHolder holder, final int position) {
        final Transition item = getItem(position);
        // A tap only forwards the bound position: no flag changes and no redraw happen here unless
        // the listener calls selectItem.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        holder.icon.setImageResource(item.getIconRes());
        // The label comes from a string resource id rather than from a literal name.
        holder.label.setText(item.getTitleRes());

        if (item.isSelected()) {
            holder.border.setVisibility(View.VISIBLE);
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.primary_color));
        } else {
            holder.border.setVisibility(View.GONE);
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.photo_edit_video_transition_name_normal_color));
        }
    }

    public Transition getItem(int position) {
        // Returns null for a null list or for a position at or past the end.
        return (items != null && items.size() > position ? items.get(position) : null);
    }

    public Transition getSelectedItem() {
        // Relies on the stored index rather than on the isSelected flags, so a flag set directly
        // on a Transition does not change what this returns.
        return getItem(selectedIndex);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((TransitionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void selectItem(int index) {
        clearSelection();
        // The index is recorded after clearing and before flagging, so the index and the flag
        // point at the same item when this returns.
        selectedIndex = index;
        getItem(index).setSelected(true);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        // Skips the loop when items is null or empty.
        if (getItemCount() > 0) {
            for (Transition transition : items) {
                transition.setSelected(false);
            }
        }
    }

    public void setItemClickListener(ItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class TransitionViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView icon;
        TextView label;
        View border;

        public TransitionViewHolder(View itemView) {
            super(itemView);

            container = (LinearLayout) itemView.findViewById(R.id.container);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            border = itemView.findViewById(R.id.border);
            label = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
