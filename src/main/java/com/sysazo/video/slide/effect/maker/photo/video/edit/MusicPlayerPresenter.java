/*
 * Keeps the chosen Audio and one MusicPlayer for it, and shows the track title in a TitleTextView.
 * A new track arrives either from the picker result or through setAudio. Both paths release any
 * previous player before creating one for the file, and playback starts on prepare only under the
 * view-state check. play, pause, stop and releasePlayer act only while a player exists.
 */
package com.sysazo.video.slide.effect.maker.photo.video.edit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sysazo.video.slide.effect.maker.photo.video.views.TitleTextView;
import com.prirovik.music.beans.Audio;
import com.prirovik.music.beans.LocalAudio;
import com.prirovik.player.MusicPlayer;
import com.prirovik.player.listener.PlayerListener;

import java.io.File;

public class MusicPlayerPresenter implements MusicController {

    private TitleTextView view;
    private Audio audio;
    private MusicPlayer player;

    public MusicPlayerPresenter(TitleTextView view) {
        this.view = view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 1 matches the one MusicPickerHelperImpl passes to MusicActivity.start.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // audio is replaced before the null check, so a result without a "MUSIC" extra
                    // clears the stored track and resets the view.
                    audio = (Audio) data.getSerializableExtra("MUSIC");
                    if (audio != null) {
                        File file = new File(audio.getDownloadPath());
                        // If the downloaded file is missing, the new audio is still stored, but
                        // the old player and title stay in place.
                        if (file.exists()) {
                            // Releasing first keeps at most one player alive, because the old one
                            // is dropped before the new one is created.
                            releasePlayer();

                            view.setTitleText(audio.getTitle());
                            player = new MusicPlayer(audio.getDownloadPath());
                            player.setListener(new PlayerListener() {
                                @Override
                                public void onPrepared() {
                                    // Playback starts on prepare only when the view reports state
                                    // View.GONE; otherwise the player waits for play().
                                    if (view.getState() == View.GONE) {
                                        player.play();
                                    }
                                }
                            });
                        }
                    } else {
                        view.reset();
                    }
                }
                break;
        }
    }

    @Override
    public void play() {
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            this.player.pause();
        }
    }

    @Override
    public void stop() {
        // Pauses before stopping; both calls are skipped when no player exists.
        pause();
        if (this.player != null) {
            this.player.stop();
        }
    }

    @Override
    public void releasePlayer() {
        if (player != null) {
            player.release();
            // Setting the field to null turns later play, pause and stop calls into no-ops until a
            // new track is set.
            player = null;
        }
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setAudio(Audio audio) {

        this.audio = audio;
        if (audio != null) {
            String path;
            // Local audio is read from its file's URI string and other audio from its download
            // path; either value is then checked as a file path.
            if (LocalAudio.isLocal(audio)) {
                path = audio.getAudioFile().getUri();
            } else {
                path = audio.getDownloadPath();
            }
            File file = new File(path);
            if (file.exists()) {
                // Replaces the track in the same sequence as onActivityResult: release, set the
                // title, then build a new player.
                releasePlayer();

                view.setTitleText(audio.getTitle());
                player = new MusicPlayer(path);
                player.setListener(new PlayerListener() {
                    @Override
                    public void onPrepared() {
                        if (view.getState() == View.GONE) {
                            player.play();
                        }
                    }
                });
            }
        } else {
            // A null audio clears the title display through reset, while any existing player is
            // left as it is.
            view.reset();
        }
    }
}
