/*
 * Fills a photo grid from a list of Photo items, loading each image with Glide over a coloured
 * placeholder and marking selected photos with a border instead of the background overlay. Each
 * cell's holder remembers the path it last requested, so binding the same photo to the same
 * recycled cell does not start a second load. When a load fails, the photo is removed from the
 * list held by the adapter and the grid is refreshed. Because setPhotos keeps the caller's list by
 * reference, that removal also changes the caller's list.
 */
package com.sysazo.video.slide.effect.maker.photo.pickphoto.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Photo> photos;

    /**
     * Placeholder drawables cycled by position; for example position 10 gives 10 % 8 = 2, the
     * third entry.
     */
    private int[] bgColors = new int[]{
            R.drawable.main_video_item_bg_color_one,
            R.drawable.main_video_item_bg_color_two,
            R.drawable.main_video_item_bg_color_three,
            R.drawable.main_video_item_bg_color_four,
            R.drawable.main_video_item_bg_color_five,
            R.drawable.main_video_item_bg_color_six,
            R.drawable.main_video_item_bg_color_seven,
            R.drawable.main_video_item_bg_color_eight,
    };

    public PhotoGridAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return photos != null ? photos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getPhoto(position);
    }

    public Photo getPhoto(int position) {
        return photos != null ? photos.get(position) : null;
    }

    public boolean removePhoto(Photo photo) {
        // Relies on Photo's equality. If nothing matches, the method returns false and does not
        // refresh.
        if (this.photos.remove(photo)) {
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        GridViewHolder holder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.local_photos_grid_item, viewGroup, false);
            holder = new GridViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (GridViewHolder) view.getTag();
        }
        // Same cycling as described at bgColors; position 3 gives index 3, position 11 also gives
        // 3.
        int bgIndex = position % bgColors.length;
        final Photo photo = getPhoto(position);
        // TextUtils.equals treats two nulls as equal, so a new holder, whose path is null, loads
        // on its first bind unless the photo's path is also null.
        if (!TextUtils.equals(holder.path, photo.getPath())) {
            // Clears the old bitmap so a recycled cell shows only the colour while the new image
            // loads, rather than the previous photo.
            holder.image.setImageResource(0);
            holder.image.setBackgroundResource(bgColors[bgIndex]);
            holder.path = photo.getPath();
            // The anonymous target captures this bind's photo, so a failure removes the photo that
            // was requested, even if the cell has since been rebound.
            Glide.with(this.context).load(holder.path).into(new GlideDrawableImageViewTarget(holder.image) {
                @Override
                public void onLoadFailed(Exception e, Drawable placeholder) {
                    // drop photos that can no longer be loaded
                    removePhoto(photo);
                }
            });
        }

        // Both branches set both views, for the same reason as with recycled rows: a reused cell
        // must not keep the old selection state.
        if (photo.isSelected()) {
            holder.background.setVisibility(View.GONE);
            holder.border.setVisibility(View.VISIBLE);
        } else {
            holder.background.setVisibility(View.VISIBLE);
            holder.border.setVisibility(View.GONE);
        }

        return view;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
        this.notifyDataSetChanged();
    }

    class GridViewHolder {
        private ImageView image;
        private TextView indexText;
        private View background;
        private View border;
        /**
         * Path of the image last requested for this cell; null until the first bind.
         */
        private String path;

        public GridViewHolder(View itemView) {
            this.image = (ImageView) itemView.findViewById(R.id.image);
            this.indexText = (TextView) itemView.findViewById(R.id.select_index);
            this.background = itemView.findViewById(R.id.image_bg);
            this.border = itemView.findViewById(R.id.image_border);
        }
    }
}
