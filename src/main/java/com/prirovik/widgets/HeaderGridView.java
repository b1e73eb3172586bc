/*
 * Wraps the caller's adapter in an inner adapter that puts header rows in front, so the grid lays
 * out headers the same way as items. The headers list is shared state: the inner adapter reads it
 * and the column count on every call, so adding or removing a header only has to notify that
 * adapter. Positions below headerCells() belong to headers, and later positions are shifted down
 * by that count into the caller's adapter. Headers added before setAdapter are kept and appear
 * once an adapter is set.
 */
package com.prirovik.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView with header views above its items, each across the whole width. A header fills one
 * row: its first cell holds the header (wrapped in a FrameLayout, so the header's layout params
 * are FrameLayout's) and the other cells of the row are empty space of its height. So the grid's
 * positions 0 to numColumns - 1 are the first header's row and the adapter's items follow the
 * header rows.
 */
public class HeaderGridView extends GridView {
    /**
     * Each header's FrameLayout wrapper, in display order; index i fills grid row i.
     */
    private final List<FrameLayout> headers = new ArrayList<>();
    /**
     * The count last passed to setNumColumns; zero or less means columns() falls back to what
     * GridView reports.
     */
    private int requestedColumns;
    private HeaderAdapter headerAdapter;

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        requestedColumns = numColumns;
    }

    /**
     * Cells per header row, never below 1, so the division and modulo in getView always work; a
     * non-positive count from GridView gives 1.
     */
    private int columns() {
        int columns = requestedColumns > 0 ? requestedColumns : getNumColumns();
        return Math.max(columns, 1);
    }

    public void addHeaderView(View view) {
        FrameLayout container = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The wrapper is measured to the grid's inner width instead of one cell's width,
                // so the header spans every column; before the grid is measured that width is 0 or
                // less and the cell's spec is kept.
                int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
                        - HeaderGridView.this.getPaddingRight();
                if (width > 0) {
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        container.addView(view);
        headers.add(container);
        // With no adapter there is nothing to refresh; the header shows once setAdapter wraps one.
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View view) {
        // Matches the wrapped child by identity, so only the first wrapper holding this exact view
        // is removed; an unknown view changes nothing.
        for (int i = 0; i < headers.size(); i++) {
            if (headers.get(i).getChildAt(0) == view) {
                headers.remove(i);
                if (headerAdapter != null) {
                    headerAdapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }

    public int getHeaderViewCount() {
        return headers.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old wrapper stops listening, so its adapter's later changes no longer refresh this
        // grid.
        if (headerAdapter != null) {
            headerAdapter.detach();
        }
        // A null adapter is allowed, and the grid then shows only header rows.
        headerAdapter = new HeaderAdapter(adapter);
        super.setAdapter(headerAdapter);
    }

    private class HeaderAdapter extends BaseAdapter {
        private final ListAdapter adapter;
        /**
         * Forwards the wrapped adapter's change events, so the grid recounts with the header cells
         * still in front.
         */
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        HeaderAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            if (adapter != null) {
                adapter.registerDataSetObserver(observer);
            }
        }

        void detach() {
            if (adapter != null) {
                adapter.unregisterDataSetObserver(observer);
            }
        }

        /**
         * For example, 2 headers in 3 columns take 6 cells, so wrapped item 0 is grid position 6.
         */
        private int headerCells() {
            return headers.size() * columns();
        }

        @Override
        public int getCount() {
            return headerCells() + (adapter == null ? 0 : adapter.getCount());
        }

        @Override
        public Object getItem(int position) {
            // Header cells return null and id -1; other positions map back by subtracting the
            // header cells.
            return position < headerCells() ? null : adapter.getItem(position - headerCells());
        }

        @Override
        public long getItemId(int position) {
            return position < headerCells() ? -1 : adapter.getItemId(position - headerCells());
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Any header makes this false, because header cells are disabled.
            return headers.isEmpty() && (adapter == null || adapter.areAllItemsEnabled());
        }

        @Override
        public boolean isEnabled(int position) {
            // Header cells and their filler cells cannot be clicked or selected.
            return position >= headerCells() && adapter.isEnabled(position - headerCells());
        }

        @Override
        public int getViewTypeCount() {
            // Headers need no view type of their own because they report ITEM_VIEW_TYPE_IGNORE, so
            // the grid never recycles them or passes them back as convertView.
            return adapter == null ? 1 : adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position < headerCells() ? ITEM_VIEW_TYPE_IGNORE : adapter.getItemViewType(position - headerCells());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position >= headerCells()) {
                return adapter.getView(position - headerCells(), convertView, parent);
            }
            // The row picks the header: with 3 columns, position 4 is row 1, column 1, which is a
            // filler cell for the second header.
            final FrameLayout header = headers.get(position / columns());
            if (position % columns() == 0) {
                // The same wrapper is returned every time, which is why header cells must stay out
                // of recycling.
                return header;
            }
            // Filler cells take the header's measured height so the row stays even; a new view is
            // made on each call.
            return new View(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
                }
            };
        }
    }
}
