/*
 * Controls the editor's background music: it takes the picker result, plays, pauses, stops and
 * releases a player, and exposes the chosen Audio.
 */
package com.sysazo.video.slide.effect.maker.photo.video.edit;

import android.content.Intent;

import com.prirovik.music.beans.Audio;

public interface MusicController {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void play();

    void pause();

    void stop();

    void releasePlayer();

    Audio getAudio();

    void setAudio(Audio audio);

}
