/*
 * Feeds sticker images to an AdapterView. getCount takes the item count for the chosen category
 * from MainActivity.stickerGroupSizes, and getView decodes each position's PNG from the app's
 * assets into a reused row's ImageView.
 */
package com.prirovik.collage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sysazo.video.slide.effect.maker.R;

import java.io.IOException;
import java.io.InputStream;

public class StickerAdapter extends BaseAdapter {

    private Context context;

    /**
     * Selects both the item count and the asset folder; the one-argument constructor leaves it at
     * 0.
     */
    int category = 0;

    public StickerAdapter(Context context) {
        this.context = context;
    }

    public StickerAdapter(Context context,int category) {
        this.category = category;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A category outside the array throws ArrayIndexOutOfBoundsException here.
        return MainActivity.stickerGroupSizes[category];
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when there is no view to reuse; a reused view carries its ViewHolder in
        // its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sticker, null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_image_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // File numbers start at 1: category 2, position 0 opens
        // collage/images/sticker/s2/s2_1.png.
        String stickerName = "collage/images/sticker/s"+category+"/s"+category+"_" + (position + 1) + ".png";
        // The stream is closed automatically. If opening fails, the exception is dropped and the
        // ImageView keeps whatever it last showed.
        try (InputStream in = context.getAssets().open(stickerName)) {
            holder.imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException ignored) {
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
    }
}
