/*
 * Feeds a sticker grid. getCount sizes the list from the category, and getView decodes each image
 * from app assets into a recycled ImageView held in a ViewHolder tag. The position doubles as both
 * item and id.
 */
package com.sysazo.video.slide.effect.maker.main.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.main.MainActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Category 0 lists the recent sticker paths. Any other category N lists
 * MainActivity.stickerCounts[N-1] asset images under images/sticker/sN/.
 */
public class StickerAdapter extends BaseAdapter {
    /**
     * Zero selects the recent list, and the one-argument constructor keeps that default.
     */
    int category = 0;
    private Context context;
    public StickerAdapter(Context context) {
        this.context = context;
    }
    public StickerAdapter(Context context, int category) {
        this(context);
        this.category = category;
    }
    @Override
    public int getCount() {
        // Category N reads stickerCounts at index N-1, so N must be at least 1 and no greater than
        // the array length.
        return category == 0 ? MainActivity.recentStickers.size() : MainActivity.stickerCounts[category-1];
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
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sticker, null);
            holder = new ViewHolder();
            holder.imageView = ((ImageView)convertView.findViewById(R.id.item_image_view));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // Positions start at zero but file numbers start at one, so position 0 in category 2 opens
        // images/sticker/s2/s2_1.png. Recent entries are opened as asset paths exactly as stored.
        String stickerFile = category == 0 ? MainActivity.recentStickers.get(position) : ("images/sticker/s" + category + "/s" + category + "_" + (position + 1) + ".png");
        try (InputStream in = context.getAssets().open(stickerFile)) {
            holder.imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) { }
        return convertView;
    }
    static class ViewHolder {
        ImageView imageView;
    }
}
