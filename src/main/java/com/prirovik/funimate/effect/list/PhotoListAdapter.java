/*
 * Shows RecordFrame images as a row of thumbnails, loading each frame's file path through Glide
 * with center crop. Each thumbnail is one fifteenth of the screen width; this width is fixed once
 * in the constructor and applied to every holder's image view.
 */
package com.prirovik.funimate.effect.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.util.DisplayUtils;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.RecordFrame;

import java.util.List;

public class PhotoListAdapter extends RecyclerView.Adapter<PhotoListAdapter.PhotoViewHolder> {

    private Context context;
    private List<RecordFrame> photos;
    private LayoutInflater inflater;
    private int thumbnailWidth;

    public PhotoListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Integer division drops the remainder: a 1080-pixel-wide screen gives 72-pixel
        // thumbnails, and a 1000-pixel one gives 66.
        thumbnailWidth = DisplayUtils.getScreenWidth(context) / 15;
    }

    public void setPhotos(List<RecordFrame> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.effect_photo_list_item, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        RecordFrame effectItem = getPhoto(position);
        Glide.with(context).load("file://" + effectItem.getPath()).centerCrop().into(holder.photoView);
    }

    public RecordFrame getPhoto(int position) {
        // With no list, or a position at or past its end, the result is null.
        if (photos != null && photos.size() > position) {
            return photos.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return photos != null ? photos.size() : 0;
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView photoView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.photo);
            // The cast requires the photo view's parent in effect_photo_list_item to be a
            // FrameLayout. Only the width changes; the height keeps its layout value.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) photoView.getLayoutParams();
            layoutParams.width = thumbnailWidth;
            photoView.setLayoutParams(layoutParams);
        }
    }

}
