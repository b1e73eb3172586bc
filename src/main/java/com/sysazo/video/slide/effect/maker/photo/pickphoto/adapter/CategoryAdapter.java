/*
 * Shows one list row per PhotoEntry, with a thumbnail, the entry's key as a label, and a
 * highlighted or dimmed style chosen by whether the entry is checked. Data arrives only through
 * setPhotos, which swaps the list reference and asks the list view to redraw; until then the
 * adapter reports no rows. Each inflated row keeps a CategoryViewHolder in its tag, so its child
 * views are looked up once and reused when the row is recycled.
 */
package com.sysazo.video.slide.effect.maker.photo.pickphoto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.PhotoEntry;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<PhotoEntry> photos;

    public CategoryAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list means zero rows, so getView is never asked for a position before setPhotos
        // has run.
        return photos != null ? photos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getPhoto(position);
    }

    public PhotoEntry getPhoto(int position) {
        // Returns null only when no list is set; with a list set, an out-of-range position throws
        // from List.get.
        return photos != null ? photos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the same entry can get a different id after setPhotos.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        CategoryAdapter.CategoryViewHolder categoryViewHolder;
        // A recycled view already carries the holder stored by setTag below. A new row is inflated
        // with the parent for layout params but is not attached (false), because the list view
        // attaches it itself.
        if (view != null) {
            categoryViewHolder = (CategoryAdapter.CategoryViewHolder) view.getTag();
        } else {
            view = this.inflater.inflate(R.layout.local_photos_category_list_item, viewGroup, false);
            categoryViewHolder = new CategoryAdapter.CategoryViewHolder(view);
            view.setTag(categoryViewHolder);
        }
        PhotoEntry photoEntry = this.getPhoto(position);
        // Both branches set all four properties, so a recycled row never keeps the previous row's
        // style; alpha 255 is fully opaque and 127 is about half.
        if (photoEntry.isChecked()) {
            categoryViewHolder.image.setImageAlpha(255);
            categoryViewHolder.name.setTextColor(Color.parseColor("#FF000000"));
            categoryViewHolder.arrow.setVisibility(View.VISIBLE);
            categoryViewHolder.imageFrame.setBackgroundResource(R.drawable.photo_category_border);
        } else {
            categoryViewHolder.image.setImageAlpha(127);
            categoryViewHolder.name.setTextColor(Color.parseColor("#FFBBBBBB"));
            categoryViewHolder.arrow.setVisibility(View.INVISIBLE);
            categoryViewHolder.imageFrame.setBackgroundResource(android.R.color.transparent);
        }
        categoryViewHolder.name.setText(photoEntry.getKey());
        Glide.with(this.context).load("file://" + photoEntry.getPath()).centerCrop().into(categoryViewHolder.image);
        return view;
    }

    public void setPhotos(List<PhotoEntry> photos) {
        // The list is kept by reference, so the caller's later edits show up only after the next
        // notifyDataSetChanged.
        this.photos = photos;
        this.notifyDataSetChanged();
    }

    class CategoryViewHolder {
        public ImageView image;
        public View imageFrame;
        public TextView name;
        public ImageView arrow;

        public CategoryViewHolder(View itemView) {
            this.image = (ImageView) itemView.findViewById(R.id.image);
            this.imageFrame = itemView.findViewById(R.id.image_frame);
            this.name = (TextView) itemView.findViewById(R.id.name);
            this.arrow = (ImageView) itemView.findViewById(R.id.arrow);
        }
    }
}
