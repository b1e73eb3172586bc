/*
 * Shows the fixed filter list in a RecyclerView, one row per FILTERS entry, with the thumbnail at
 * the same index in FILTER_THUMBS. bind fills a row and gives it a visible border and the selected
 * text color when its filter is the current selection. A click on another filter makes that filter
 * the selection and reports it to the listener. The selection starts as the filter passed to the
 * constructor.
 */
package com.sysazo.video.slide.effect.maker.record;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.record.filters.NullFilter;
import com.sysazo.video.slide.effect.maker.record.filters.RawResourceFilter;
import com.prirovik.filter.Filter;

class FilterAdapter extends RecyclerView.Adapter {

    /**
     * These are shared static instances and selection is compared by identity, so a constructor
     * argument matches a row only if it is one of these objects, such as NullFilter.INSTANCE for
     * the first row.
     */
    static final Filter[] FILTERS = new Filter[]{
            NullFilter.INSTANCE,
            new RawResourceFilter(R.raw.copper_gleam, R.string.filter_name_copper),
            new RawResourceFilter(R.raw.cinnamon, R.string.filter_name_cinnamon),
            new RawResourceFilter(R.raw.canela, R.string.filter_name_canela),
            new RawResourceFilter(R.raw.christmas, R.string.filter_name_chrismas),
            new RawResourceFilter(R.raw.cold_day, R.string.filter_name_cold_day),
            new RawResourceFilter(R.raw.old_red, R.string.filter_name_old_day),
            new RawResourceFilter(R.raw.verde_azulado, R.string.filter_name_verde),
            new RawResourceFilter(R.raw.winter, R.string.filter_name_winter),
            new RawResourceFilter(R.raw.sweet_day, R.string.filter_name_sweet),
            new RawResourceFilter(R.raw.wine, R.string.filter_name_wine),
    };
    /**
     * Must stay in step with FILTERS, with the same length and order, because bind indexes both
     * arrays with one position and getItemCount uses FILTERS.length.
     */
    private final int[] FILTER_THUMBS = new int[]{
            R.mipmap.filter_normal,
            R.mipmap.filter_copper_gleam,
            R.mipmap.filter_cinnamon_gleam,
            R.mipmap.filter_canela,
            R.mipmap.filter_christmas,
            R.mipmap.filter_cold_day,
            R.mipmap.filter_old_red,
            R.mipmap.filter_verde_azulado,
            R.mipmap.filter_winter,
            R.mipmap.filter_sweet_day,
            R.mipmap.filter_wine,
    };
    private Context context;

    private LayoutInflater inflater;

    private OnFilterSelectedListener selectedListener;
    private Filter selectedFilter;

    interface OnFilterSelectedListener {
        void onFilterSelected(Filter filter);
    }

    public FilterAdapter(Context context, Filter filter) {
        this.context = context;
        this.selectedFilter = filter;

        this.inflater = LayoutInflater.from(context);
    }

    public void setSelectedListener(OnFilterSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItem(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((FilterViewHolder) holder, position);
    }

    public FilterViewHolder inflateItem(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.filter_item, parent, false);
        return new FilterViewHolder(itemView);
    }

    public void bind(FilterViewHolder holder, final int position) {
        holder.thumbnail.setImageResource(FILTER_THUMBS[position]);

        final Filter filter = FILTERS[position];

        holder.nameLabel.setText(filter.getLabel(context));
        if (filter == selectedFilter) {
            holder.border.setVisibility(View.VISIBLE);
            holder.nameLabel.setTextColor(context.getResources().getColor(R.color.filter_name_color_select));
        } else {
            holder.border.setVisibility(View.GONE);
            holder.nameLabel.setTextColor(context.getResources().getColor(R.color.filter_name_color_normal));
        }

        // The listener captures position from this bind; FILTERS is static and not changed in this
        // class, so that index still names the same filter when clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Filter filter = FILTERS[position];
                // A click on the filter already selected does nothing, and with no listener set
                // the selection does not change either. No rows are rebound here, so border and
                // color follow a new selection only when rows are next bound.
                if (selectedFilter != filter && selectedListener != null) {
                    selectedFilter = filter;
                    selectedListener.onFilterSelected(filter);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return FILTERS.length;
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        TextView nameLabel;
        View border;

        /**
         * The filter_item layout must provide the image, filter_name and border ids, because bind
         * uses all three fields.
         */
        public FilterViewHolder(View itemView) {
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.image);
            nameLabel = (TextView) itemView.findViewById(R.id.filter_name);
            border = itemView.findViewById(R.id.border);
        }
    }
}
