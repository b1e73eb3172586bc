/*
 * Shows the chosen photos in a RecyclerView strip, each with a Glide thumbnail over a coloured
 * placeholder and a delete button. Binding starts a load only when the holder's remembered path
 * differs from the photo's path, and a failed load removes the photo from the list and refreshes
 * every item. A tap on the delete button is passed to the registered OnPhotoClickListener with the
 * item view and the photo. The adapter itself removes nothing on a tap; the listener decides what
 * happens.
 */
package com.sysazo.video.slide.effect.maker.photo.pickphoto.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;

import java.util.List;

public class SelectedPhotoAdapter extends RecyclerView.Adapter<SelectedPhotoAdapter.SelectedViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<Photo> photos;
    private OnPhotoClickListener listener;

    /**
     * Eight placeholder drawables, chosen by position modulo eight.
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

    public SelectedPhotoAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public SelectedPhotoAdapter.SelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPhotoAdapter.SelectedViewHolder(this.inflater.inflate(R.layout.local_photos_selected_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelectedPhotoAdapter.SelectedViewHolder holder, final int position) {
        // For example, position 9 gives 9 % 8 = 1, the second colour.
        int bgIndex = position % bgColors.length;
        final Photo photo = this.photos.get(position);
        // Skips a reload when this holder already requested the same path; a null holder path
        // matches a null photo path.
        if (!TextUtils.equals(holder.path, photo.getPath())) {
            holder.image.setImageResource(0);
            holder.image.setBackgroundResource(bgColors[bgIndex]);
            holder.path = photo.getPath();
            // Unlike the grid, the image is centre-cropped to fill the thumbnail.
            Glide.with(this.context).load(holder.path).centerCrop().into(new GlideDrawableImageViewTarget(holder.image) {
                @Override
                public void onLoadFailed(Exception e, Drawable placeholder) {
                    // drop photos that can no longer be loaded
                    removePhoto(photo);
                }
            });
        }

        // A new click listener is set on every bind and replaces the one from the holder's
        // previous bind.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. The size check stops a tap from
                // reading past the end after the list has shrunk, for example through removePhoto.
                if (listener != null && position < photos.size()) {
                    listener.onPhotoClick(holder.itemView, photos.get(position));
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it changes whenever items before it are removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return photos != null ? photos.size() : 0;
    }

    public void setPhotos(List<Photo> photos) {
        // The caller's list is kept by reference, so removals made here also appear in it.
        this.photos = photos;
        this.notifyDataSetChanged();
    }

    public boolean removePhoto(Photo photo) {
        // Uses Photo's equality. If nothing is removed, it returns false and does not refresh.
        if (this.photos.remove(photo)) {
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    /**
     * Static holder; path stays null until the first bind sets it.
     */
    public static class SelectedViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView deleteButton;
        String path;

        public SelectedViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.image);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.delete_photo);
        }
    }

    /**
     * Receives delete-button taps; the view argument is the whole item view, not the button.
     */
    public interface OnPhotoClickListener {
        void onPhotoClick(View view, Photo photo);
    }
}
