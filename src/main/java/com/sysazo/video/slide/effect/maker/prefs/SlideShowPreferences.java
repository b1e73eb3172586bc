/*
 * Typed accessors over the private "SlideshowPreference" SharedPreferences file. Each method
 * returns a field bound to one key, with a default that applies when that key has never been
 * written.
 */
package com.sysazo.video.slide.effect.maker.prefs;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

public final class SlideShowPreferences extends SharedPreferencesHelper {

    public SlideShowPreferences(Context context) {
        super(context.getSharedPreferences("SlideshowPreference",
                Context.MODE_PRIVATE));
    }

    /**
     * Stored values are found by the key strings, not the method names. Renaming a method is
     * harmless, but changing a key string orphans values already saved, and the default comes
     * back.
     */
    public BooleanPrefField isFaceFront() {
        return booleanField("isFaceFront", true);
    }

    public BooleanPrefField isEditVideoMusicClicked() {
        return booleanField("editVideoMusicClicked", false);
    }

    public BooleanPrefField isAutoShowShare() {
        return booleanField("autoShowShare", false);
    }

    /**
     * Defaults to true, like isFaceFront. Every other boolean here defaults to false.
     */
    public BooleanPrefField isAppFirstOpened() {
        return booleanField("isAppFirstOpened", true);
    }

    public BooleanPrefField isPickUpClicked() {
        return booleanField("isPickUpClicked", false);
    }

    public BooleanPrefField isDeleteClicked() {
        return booleanField("isDeleteClicked", false);
    }

    public BooleanPrefField isRatingShowed() {
        return booleanField("isRatingShowed", false);
    }

    public LongPrefField getOpenAppCount() {
        return longField("openAppCount", 0L);
    }

    public BooleanPrefField isUnlockEffect() {
        return booleanField("unlockEffect", false);
    }

}
