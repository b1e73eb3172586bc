/*
 * Feeds a GridView with one ImageView per MaskKey, decoding each template preview from assets
 * whenever a cell is bound. The constructor also installs the grid's click listener, which hands
 * the tapped MaskKey to MainActivity.instance, so that static instance must be set before any tap.
 */
package com.prirovik.common.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.prirovik.collage.MainActivity;
import com.prirovik.common.ui.collage.MaskKey;
import com.prirovik.common.utils.MediaStoreHelper;

import java.util.List;

/**
 * The template grid: one cell per template showing its preview; a tap opens the album picker for
 * that template.
 */
public class GridCellAdapter extends BaseAdapter {

    private final Context context;
    private final List<MaskKey> cells;

    public GridCellAdapter(Context context, List<MaskKey> cells, GridView gridView) {
        this.context = context;
        this.cells = cells;
        // Registers the listener on the grid it is given but does not set itself as that grid's
        // adapter. The key comes from the same cells list the grid shows.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MainActivity.instance.openGalleryForTemplate(getItem(position));
            }
        });
    }

    @Override
    public int getCount() {
        return cells.size();
    }

    @Override
    public MaskKey getItem(int position) {
        return cells.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is always an ImageView here, because getView creates only ImageViews.
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            cell = new ImageView(context);
            // With a WRAP_CONTENT height, adjusting view bounds lets each cell keep the preview's
            // aspect ratio at the column width.
            cell.setAdjustViewBounds(true);
            cell.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
        // Decoded on every bind with no cache. loadAssetBitmap returns null on an IOException,
        // which leaves the cell blank.
        cell.setImageBitmap(MediaStoreHelper.getInstance().loadAssetBitmap(context,
                getItem(position).getPreviewPath()));
        return cell;
    }
}
