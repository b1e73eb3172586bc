/*
 * Shows the selected photos in a RecyclerView. Each cell gets a placeholder background from an
 * eight-entry cycle while Glide loads the image from the photo's path. setPhotos replaces the list
 * and refreshes every cell. Binding skips the reload when a recycled holder already shows the same
 * path, so scrolling back over unchanged cells does not reload them.
 */
package com.sysazo.video.slide.effect.maker.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;

import java.util.List;

public class SelectedPhotosAdapter extends RecyclerView.Adapter<SelectedPhotosAdapter.ItemViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    private List<Photo> photos;

    /**
     * Cycled by position, so neighbouring cells get different placeholder backgrounds.
     */
    private int[] backgroundColors = new int[]{
            R.drawable.main_video_item_bg_color_one,
            R.drawable.main_video_item_bg_color_two,
            R.drawable.main_video_item_bg_color_three,
            R.drawable.main_video_item_bg_color_four,
            R.drawable.main_video_item_bg_color_five,
            R.drawable.main_video_item_bg_color_six,
            R.drawable.main_video_item_bg_color_seven,
            R.drawable.main_video_item_bg_color_eight
    };

    public SelectedPhotosAdapter(Context context) {
        this.context = context;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.main_selected_photos_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        // Position 10 with eight backgrounds gives index 2, which is the third drawable.
        int colorIndex = position % backgroundColors.length;
        Photo photo = photos.get(position);
        // Reload only when the holder shows a different photo
        if (!TextUtils.equals(holder.path, photo.getPath())) {
            // Clearing the previous image first stops a recycled cell from showing the old photo
            // over the new background until Glide finishes.
            holder.imageView.setImageResource(0);
            holder.imageView.setBackgroundResource(backgroundColors[colorIndex]);
            holder.path = photo.getPath();
            Glide.with(context)
                    .load(holder.path)
                    .crossFade()
                    .into(holder.imageView);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the slot, not the photo in it.
        return position;
    }

    @Override
    public int getItemCount() {
        return photos != null ? photos.size() : 0;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Path last loaded into this holder, compared on each bind to decide whether to reload.
         */
        String path;
        ImageView imageView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
