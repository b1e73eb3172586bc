/*
 * Shows a finished video and shares it. start and start2 put the MyVideo and a source tag into the
 * intent. onCreate reads both back, then builds the title, the looping video and the share grid in
 * that order, and every step uses the same video, so the intent must carry it. onResume and
 * onPause start and pause playback. A tap on a share target is tracked, then passed with the video
 * path and the Facebook helper to ShareIntentHelper; the helper's callback reports the result as a
 * toast.
 */
package com.sysazo.video.slide.effect.maker.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.prirovik.common.a.FacebookShareHelper;
import com.prirovik.common.a.ShareIntentHelper;
import com.prirovik.common.a.ShareTargetAdapter;
import com.prirovik.music.beans.Audio;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.analytics.PreviewMusicEvents;
import com.sysazo.video.slide.effect.maker.analytics.ShareEvents;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.base.BaseAppCompatActivity;
import com.sysazo.video.slide.effect.maker.toast.ToastHelper;
import com.sysazo.video.slide.effect.maker.widgets.titlebar.BackTextTitleBar;

import java.io.File;

/**
 * The last screen of every maker: plays the finished video in a loop, shows its name and music,
 * and shares it through the share targets offered on this device.
 */
public class PreviewActivity extends BaseAppCompatActivity {
    /**
     * Intent key for the serialized MyVideo. The tests read the started intent under the same
     * literal, so it has to match them.
     */
    private static final String EXTRA_VIDEO = "VIDEO";
    /** The screen that made the video, e.g. "FROM_RECORD"; analytics report it. */
    private static final String EXTRA_FROM = "FROM";

    /**
     * Set once in onCreate before any init method runs; the title, the player and each share click
     * read its file path or audio.
     */
    private MyVideo video;
    private String from;
    private VideoView videoView;
    /**
     * The adapter's items come from shareHelper once, at creation, and position in the grid maps
     * straight to shareAdapter.getItemAt; facebookShareHelper is handed to every shareTo call.
     */
    private ShareTargetAdapter shareAdapter;
    private ShareIntentHelper shareHelper;
    private FacebookShareHelper facebookShareHelper;

    /**
     * Delegates to start2; the Activity parameter is what makes the plain startActivity call below
     * valid.
     */
    public static void start(Activity activity, MyVideo video, String from) {
        start2(activity, video, from);
    }

    /**
     * Every caller hands in the activity that made the video.
     */
    public static void start2(Context context, MyVideo video, String from) {
        Intent intent = new Intent(context, PreviewActivity.class);
        // onCreate reads this back with getSerializableExtra, so both sides must use the
        // Serializable form of MyVideo.
        intent.putExtra(EXTRA_VIDEO, video);
        intent.putExtra(EXTRA_FROM, from);
        // No FLAG_ACTIVITY_NEW_TASK is added, so Android needs the context to be an activity here.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before setContentView because the three init calls below depend on
        // video.
        video = (MyVideo) getIntent().getSerializableExtra(EXTRA_VIDEO);
        from = getIntent().getStringExtra(EXTRA_FROM);
        setContentView(R.layout.activity_preview);
        initTitle();
        initVideo();
        initShare();
    }

    private void initTitle() {
        BackTextTitleBar titleBar = (BackTextTitleBar) findViewById(R.id.title_bar);
        // Only the last path segment is shown, e.g. "/sdcard/Movies/clip.mp4" becomes "clip.mp4".
        titleBar.setText(new File(video.getVideoFilePath()).getName());
        titleBar.setBackClickListener(new BackTextTitleBar.BackClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }
        });
        TextView musicName = (TextView) findViewById(R.id.music_name);
        Audio audio = video.getAudio();
        // Without audio the music row is removed from layout rather than showing an empty text.
        if (audio != null) {
            musicName.setText(audio.getTitle());
        } else {
            musicName.setVisibility(View.GONE);
        }
    }

    private void initVideo() {
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The MediaPlayer only becomes reachable once it is prepared, so looping is
                // switched on here and not at setup.
                mp.setLooping(true);
            }
        });
        // Setting the path begins preparation; playback itself is started by onResume.
        videoView.setVideoPath(video.getVideoFilePath());
        if (video.getAudio() != null) {
            // Music analytics fire only for videos that carry audio, tagged with the screen the
            // video came from.
            PreviewMusicEvents.trackPreviewMusic(from);
        }
    }

    private void initShare() {
        facebookShareHelper = new FacebookShareHelper(this, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                ToastHelper.showToast(R.string.share_successfully);
            }

            @Override
            public void onCancel() {
                ToastHelper.showToast(R.string.share_cancelled);
            }

            @Override
            public void onError(FacebookException error) {
                ToastHelper.showToast(R.string.share_failed);
            }
        });
        shareHelper = new ShareIntentHelper();
        shareAdapter = new ShareTargetAdapter(this);
        // Targets are collected once, so an app installed while this screen is open is not offered
        // until it is rebuilt.
        shareAdapter.setItems(shareHelper.getAvailableTargets(this));
        GridView shareGrid = (GridView) findViewById(R.id.share_grid);
        shareGrid.setAdapter(shareAdapter);
        shareGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The share is tracked before shareTo runs, so it is counted even if the share
                // later fails or is cancelled.
                ShareEvents.trackShareVideo();
                shareHelper.shareTo(PreviewActivity.this, video.getVideoFilePath(), facebookShareHelper,
                        shareAdapter.getItemAt(position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // VideoView records a start requested before preparation finishes, so the first resume
        // after onCreate also starts playback.
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }
}
