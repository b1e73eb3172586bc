/*
 * Calls an editor controller makes on its screen: music name and play button state, the export
 * progress dialog, the preview recorder view, and lookup of a picked photo by position.
 */
package com.sysazo.video.slide.effect.maker.photo.video.views;

import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.sysazo.video.slide.effect.maker.photo.video.widgets.RecordProgressDialog;
import com.prirovik.videorecorder.bitmaprecorder.mock.MockRecorderView;

public interface PhotoVideoView {
    void setMusicName(String name);
    void setPlayButtonVisibility(int visibility);
    void updateProgress(int progress);
    void setMusicNameVisibility(int visibility);
    MockRecorderView getRecorderView();
    int getPlayButtonVisibility();
    void showProgressDialog();
    void dismissProgressDialog();
    RecordProgressDialog getProgressDialog();
    Photo getPhoto(int position);
}
