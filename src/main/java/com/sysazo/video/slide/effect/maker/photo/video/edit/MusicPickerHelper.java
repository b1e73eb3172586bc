/*
 * Updates a music entry point's indicator and launches the music picker from an Activity.
 */
package com.sysazo.video.slide.effect.maker.photo.video.edit;

import android.app.Activity;

public interface MusicPickerHelper {

    void updateVisibility(Activity activity);

    void openMusicPicker(Activity activity);

}
