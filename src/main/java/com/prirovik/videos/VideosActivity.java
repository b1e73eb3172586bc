/*
 * Shows a sticky-header grid of videos filled from a VideoLoader and returns the tapped video's
 * path to the caller.
 */
package com.prirovik.videos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.prirovik.videos.adapter.VideoGridAdapter;
import com.prirovik.videos.loader.VideoLoader;
import com.prirovik.videos.loader.base.BaseLoader;
import com.prirovik.videos.widgets.VideosBackTextTitleBar;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.util.ArrayList;

/**
 * Lists the device's videos in a grid under a header for each folder. A tap returns RESULT_OK with
 * the video's path in the "VIDEO_PATH" extra.
 */
public class VideosActivity extends Activity implements BaseLoader.Listener, AdapterView.OnItemClickListener {
    private VideoGridAdapter adapter;
    private VideoLoader loader;

    /**
     * The result arrives in the caller's onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, VideosActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        VideosBackTextTitleBar titleBar = (VideosBackTextTitleBar) findViewById(R.id.title_bar);
        titleBar.setText(getString(R.string.videos_title));
        titleBar.setBackClickListener(new VideosBackTextTitleBar.OnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                // Finishing without setResult returns RESULT_CANCELED.
                finish();
            }
        });
        StickyGridHeadersGridView grid = (StickyGridHeadersGridView) findViewById(R.id.videos_grid);
        adapter = new VideoGridAdapter(this);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);

        // The listener is set before start so the completion callback reaches this activity.
        loader = new VideoLoader(this);
        loader.setListener(this);
        loader.start();
    }

    @Override
    protected void onDestroy() {
        loader.stop();
        super.onDestroy();
    }

    /**
     * Start and stop events need no handling; only completion fills the grid.
     */
    @Override
    public void onStart(BaseLoader loader) {
    }

    @Override
    public void onStop(BaseLoader loader) {
    }

    @Override
    public void onComplete(BaseLoader loader) {
        // Reads from the field rather than the parameter, and hands the adapter its own copy of
        // the loaded list.
        adapter.setItems(new ArrayList<>(this.loader.getData()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setResult(RESULT_OK, new Intent().putExtra("VIDEO_PATH", adapter.getVideoItem(position).getPath()));
        finish();
    }
}
