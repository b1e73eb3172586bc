/*
 * Feeds a sticky-header grid of video thumbnails from a list of VideoItem objects. setItems
 * replaces the list and refreshes the grid. getView then draws each cell, while getHeaderId and
 * getHeaderView draw section headers from fields already stored on each item. Cells are sized once
 * in the constructor from the screen width. Cells and headers both reuse recycled views through
 * holder objects kept in the view tag.
 */
package com.prirovik.videos.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;
import com.prirovik.videos.R;
import com.prirovik.videos.model.VideoItem;
import com.sysazo.video.slide.effect.maker.util.DisplayUtils;

import java.io.File;
import java.util.List;

public class VideoGridAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter{

	/**
	 * Background drawables cycled by position, so a cell shows a color while its thumbnail loads;
	 * for example, position 10 uses index 10 % 8 = 2.
	 */
	private int[] bgColors = new int[] {
		R.drawable.main_video_item_bg_color_one,
			R.drawable.main_video_item_bg_color_two,
			R.drawable.main_video_item_bg_color_three,
			R.drawable.main_video_item_bg_color_four,
			R.drawable.main_video_item_bg_color_five,
			R.drawable.main_video_item_bg_color_six,
			R.drawable.main_video_item_bg_color_seven,
			R.drawable.main_video_item_bg_color_eight
	};
	
    private LayoutInflater inflater;
    private int columnWidth;
    private Context context;
    private List<VideoItem> items;
    
    private int margin;
    
    public VideoGridAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        int width = DisplayUtils.getScreenWidth(this.context);
        // Worked example for the formula below: a 1080 px screen with a 20 px margin gives (1080 -
        // 60) / 2 = 510 px per column, and integer division drops any odd pixel.
        margin = this.context.getResources().getDimensionPixelOffset(R.dimen.my_video_grid_margin);
        // two columns with a margin on each side and between them
        columnWidth = (width - margin * 3) / 2;
    }

    /**
     * The list is held by reference, so later changes to it show only after another
     * notifyDataSetChanged.
     */
    public void setItems(List<VideoItem> paramList){
    	this.items = paramList;
    	notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
    	// A null list counts as empty, so the grid asks for no positions before setItems runs.
    	return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return getVideoItem(position);
    }
    
    public VideoItem getVideoItem(int position) {
    	// Has no null or range check; callers must pass positions below getCount.
    	return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final GridItemHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.my_videos_grid_item, parent, false);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Only a newly inflated cell gets its height set to the column width; recycled cells
            // keep that height.
            params.height = columnWidth;
            view.setLayoutParams(params);
            holder = new GridItemHolder(view);
            view.setTag(holder);
        } else {
            holder = (GridItemHolder) view.getTag();
        }
        VideoItem item = getVideoItem(position);
        int colorID = position % bgColors.length;
        holder.thumbnail.setBackgroundResource(bgColors[colorID]);
        // Clearing the image first stops a recycled cell from showing the previous video's
        // thumbnail until Glide finishes.
        holder.thumbnail.setImageResource(android.R.color.transparent);
    	// Glide loads from the local file path, center-crops the image to the cell and caches the
    	// transformed result on disk.
    	Glide.with(context).load(Uri.fromFile(new File(item.getPath())))
    	.diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().into(holder.thumbnail);
        return view;
    }


    @Override
    public long getHeaderId(int position) {
        VideoItem item = getVideoItem(position);
        // Items that share this id are grouped under one sticky header.
        return item.getHeaderId();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderHolder holder;
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.local_videos_header, parent, false);
            holder = new HeaderHolder(view);
            view.setTag(holder);
        } else {
            holder = (HeaderHolder) view.getTag();
        }

        // The header shows the icon and folder name stored on the item at this position.
        VideoItem item = getVideoItem(position);
        holder.icon.setImageResource(item.getHeaderIcon());
        holder.titleText.setText(item.getHeaderName());
        return view;
    }

    class GridItemHolder {
        public ImageView thumbnail;

        public GridItemHolder(View view) {
            thumbnail = (ImageView) view.findViewById(R.id.image);
        }
    }

    class HeaderHolder {
        public ImageView icon;
        public TextView titleText;

        public HeaderHolder(View view) {
        	icon = (ImageView) view.findViewById(R.id.icon);
            titleText = (TextView) view.findViewById(R.id.name);
        }
    }
}
