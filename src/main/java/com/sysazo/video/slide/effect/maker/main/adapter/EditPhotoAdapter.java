/*
 * Backs the photo grid on the editing screen. Each cell's image is chosen by mapping the cell
 * position through the activity's order list into the photos list. getView reads the activity's
 * order, dragging and dropPosition fields on every call, so they must be current before the grid
 * redraws. Long clicks, remove clicks and drag events all go to one OnPhotoActionListener.
 * setPhotos and removePhoto change the list without notifying, so the grid shows the change only
 * after the caller refreshes it.
 */
package com.sysazo.video.slide.effect.maker.main.adapter;

import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.SlideShowApplication;
import com.sysazo.video.slide.effect.maker.main.EditPhotoActivity;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.sysazo.video.slide.effect.maker.util.DisplayUtils;
import com.sysazo.video.slide.effect.maker.util.Ratios;

import java.util.List;

public class EditPhotoAdapter extends BaseAdapter {

    private List<Photo> photos;
    private EditPhotoActivity activity;
    private Ratios.AspectRatio aspectType = Ratios.AspectRatio.SQUARE;

    private LayoutInflater inflater;
    private int itemHeight;
    private OnPhotoActionListener listener;

    public EditPhotoAdapter(EditPhotoActivity activity) {
        this.activity = activity;

        inflater = LayoutInflater.from(activity);

        int screenWidth = DisplayUtils.getScreenWidth(activity);
        int spacing = activity.getResources().getDimensionPixelSize(R.dimen.edit_photo_grid_spacing);
        // Cell height is a third of the screen width less three spacings: a 1080-pixel screen with
        // 10-pixel spacing gives 360 - 30 = 330 pixels.
        itemHeight = screenWidth / 3 - spacing * 3;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridViewHolder viewHolder;

        // Listeners are attached only when a cell is first inflated. They read the listener field
        // when the event fires, so a later setListener also reaches recycled cells.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.edit_photo_grid_item, null);

            ImageView photoView = (ImageView) convertView.findViewById(R.id.photo_view);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photoView.getLayoutParams();
            params.height = itemHeight;
            photoView.setLayoutParams(params);
            ImageView removeView = (ImageView) convertView.findViewById(R.id.remove_view);

            viewHolder = new GridViewHolder();
            viewHolder.photoView = photoView;
            viewHolder.photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // With no listener set, the long click is still reported as consumed.
                    return listener != null ? listener.onItemLongClick(v) : true;
                }
            });
            viewHolder.removeView = removeView;
            viewHolder.removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRemoveClickCallback(v);
                    }
                }
            });
            viewHolder.root = convertView;
            viewHolder.root.setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    if (listener != null) {
                        listener.onItemDrag(v, event);
                    }
                    // Returning true keeps this cell receiving the rest of the drag events once a
                    // drag starts, and onItemDrag's own return value is ignored.
                    return true;
                }
            });

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GridViewHolder) convertView.getTag();
        }

        // With order [2, 0, 1] and three photos, position 0 shows photos[2]. Both order and photos
        // must be non-empty here, and the outer modulo keeps any order entry inside the photos
        // list.
        int index = activity.order.get(position % activity.order.size()) % photos.size();

        if (activity.dragging) {
            Glide.with(SlideShowApplication.getAppContext())
                    .load("file://" + photos.get(index).getPath())
                    .crossFade()
                    .into(viewHolder.photoView);

            // Only the cell at the activity's drop position is hidden; every other cell is shown.
            if (position == activity.dropPosition) {
                // 隐藏视图和删除图片
                viewHolder.photoView.setVisibility(View.INVISIBLE);
                viewHolder.removeView.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.photoView.setVisibility(View.VISIBLE);
                viewHolder.removeView.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.position = position;

            viewHolder.photoView.setVisibility(View.VISIBLE);
            viewHolder.removeView.setVisibility(View.VISIBLE);
            // ORIGINAL fits the whole photo inside the fixed-height cell, and every other aspect
            // crops it to fill the cell.
            if (aspectType == Ratios.AspectRatio.ORIGINAL) {
                viewHolder.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                viewHolder.photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            Photo photo = photos.get(index);
            Glide.with(SlideShowApplication.getAppContext())
                    .load("file://" + photo.getPath())
                    .crossFade()
                    .into(viewHolder.photoView);
        }
        return convertView;
    }

    public void removePhoto(int position) {
        // Positions at or beyond the list size are ignored.
        if (photos != null && photos.size() > position) {
            photos.remove(position);
        }
    }

    public void setListener(OnPhotoActionListener listener) {
        this.listener = listener;
    }

    public Ratios.AspectRatio getAspectType() {
        return aspectType;
    }

    public void setAspectType(Ratios.AspectRatio aspectType) {
        this.aspectType = aspectType;
    }

    public class GridViewHolder {
        private View root;
        private ImageView photoView;
        private ImageView removeView;

        /**
         * Set only on normal binds, so during a drag it keeps the position from before the drag.
         */
        public int position;
    }

    public interface OnPhotoActionListener {
        boolean onItemLongClick(View v);

        boolean onItemDrag(View v, DragEvent event);

        void onRemoveClickCallback(View v);
    }
}
