package com.prirovik.music.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirovik.music.R;
import com.prirovik.music.beans.AdAudio;
import com.prirovik.music.beans.Audio;
import com.prirovik.music.data.AudioListResult;

import java.io.File;

/**
 * Rows of a track list: the action button (play), title, artist and "Use". "Use" hands a track
 * whose file is there to useAudio and selects any other one (which downloads it). An ad row
 * is an empty slot: no ad is ever loaded in this build.
 */
public abstract class AudioAdapter extends BaseAdapter {
    private static final int TYPE_AUDIO = 0;
    private static final int TYPE_AD = 1;

    protected final Context context;
    private AudioActionListener listener;
    private AudioListResult data;

    public AudioAdapter(Context context) {
        this.context = context;
    }

    public void setActionListener(AudioActionListener listener) {
        this.listener = listener;
    }

    /**
     * Binds the live list: from now on each change of it refreshes this adapter.
     */
    public void setData(AudioListResult data) {
        this.data = data;
        data.bind(this);
        notifyDataSetChanged();
    }

    /**
     * Null for a position outside the list, such as a footer row.
     */
    public Audio getAudio(int position) {
        return position >= 0 && position < getCount() ? (Audio) data.getList().get(position) : null;
    }

    /**
     * The list index of a row: rows and list items are one to one, an ad row included.
     */
    public int getPosition(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.getCount();
    }

    @Override
    public Object getItem(int position) {
        return getAudio(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getAudio(position) instanceof AdAudio ? TYPE_AD : TYPE_AUDIO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_AD) {
            return convertView != null ? convertView : new FrameLayout(context);
        }
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.music_audio_item, parent, false);
            holder = new ItemViewHolder();
            holder.actionView = convertView.findViewById(R.id.action);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.artistView = (TextView) convertView.findViewById(R.id.artist);
            holder.useView = (Button) convertView.findViewById(R.id.use);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        final Audio audio = getAudio(position);
        holder.titleView.setText(audio.getTitle());
        holder.artistView.setText(audio.getArtist());
        int action = R.string.music_play;
        if (listener != null && listener.isDownloading(audio)) {
            action = R.string.music_downloading;
        } else if (listener != null && listener.isPlaying(audio)) {
            action = R.string.music_replay;
        }
        ((TextView) holder.actionView).setText(action);
        holder.useView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                String path = audio.getDownloadPath();
                if (path != null && new File(path).isFile()) {
                    listener.useAudio(audio);
                } else {
                    listener.onAudioSelected(audio);
                }
            }
        });
        if (listener != null) {
            listener.bindItemView(holder, position);
        }
        return convertView;
    }

    public static class ItemViewHolder {
        /**
         * The row's play button.
         */
        public View actionView;
        TextView titleView;
        TextView artistView;
        Button useView;
    }

    public interface AudioActionListener {
        boolean isDownloading(Audio audio);

        boolean isPlaying(Audio audio);

        /**
         * Hands the track, whose file is there, to the caller of the picker.
         */
        void useAudio(Audio audio);

        /**
         * Downloads the track (and plays it), or stops it when it plays.
         */
        void onAudioSelected(Audio audio);

        void bindItemView(ItemViewHolder holder, int position);
    }
}
