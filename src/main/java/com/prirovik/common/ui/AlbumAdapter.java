/*
 * Adapts a list of MediaStore albums into list rows. Each row shows the album's cover, loaded
 * through the shared ImageLoader with MainActivity's display options, and the album's title.
 * setAlbums never leaves the list null, so getCount and getAlbum can index it directly.
 */
package com.prirovik.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirovik.collage.MainActivity;
import com.prirovik.common.utils.MediaStoreHelper.Album;
import com.sysazo.video.slide.effect.maker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the album list: the album's newest image and its name.
 */
public class AlbumAdapter extends BaseAdapter {

    private final Context context;
    private List<Album> albums = new ArrayList<Album>();

    public AlbumAdapter(Context context, List<Album> albums) {
        this.context = context;
        setAlbums(albums);
    }

    public void setAlbums(List<Album> albums) {
        // A null list becomes an empty one, so getCount returns 0. The given list is kept by
        // reference and nothing is refreshed here, so callers must notify the adapter themselves.
        this.albums = albums == null ? new ArrayList<Album>() : albums;
    }

    public Album getAlbum(int position) {
        // Expects a position from 0 to getCount() - 1, with no bounds check.
        return albums.get(position);
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return getAlbum(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row is reused as is. No holder is kept, so both child views are looked up
        // again on every bind.
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.item_gallery_album, parent, false);
        }
        Album album = getAlbum(position);
        // The cover's uri string serves as the ImageLoader key, and the image arrives in the view
        // asynchronously.
        ImageLoader.getInstance().displayImage(album.cover.toString(),
                (ImageView) row.findViewById(R.id.item_album_cover), MainActivity.displayOptions);
        ((TextView) row.findViewById(R.id.item_album_title)).setText(album.title);
        return row;
    }
}
