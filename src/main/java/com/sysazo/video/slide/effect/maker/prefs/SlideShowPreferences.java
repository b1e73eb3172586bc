package com.sysazo.video.slide.effect.maker.prefs;

import android.content.Context;

import org.a.a.b.b_2;
import org.a.a.b.c_2;
import org.a.a.b.e;

/**
 * Values live in the private SharedPreferences file "SlideshowPreference"; changing a key string
 * loses its saved value.
 */
public final class SlideShowPreferences extends e {

    public SlideShowPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        super(context.getSharedPreferences("SlideshowPreference",
                Context.MODE_PRIVATE));
    }

    public b_2 isFaceFront() {
        return a("isFaceFront", true);
    }

    public b_2 isEditVideoMusicClicked() {
        return a("editVideoMusicClicked", false);
    }

    public b_2 isAutoShowShare() {
        return a("autoShowShare", false);
    }

    public b_2 isAppFirstOpened() {
        return a("isAppFirstOpened", true);
    }

    public b_2 isPickUpClicked() {
        return a("isPickUpClicked", false);
    }

    public b_2 isDeleteClicked() {
        return a("isDeleteClicked", false);
    }

    public b_2 isRatingShowed() {
        return a("isRatingShowed", false);
    }

    public c_2 getOpenAppCount() {
        // The long literal selects the long overload of a(), unlike the boolean ones above.
        return a("openAppCount", 0L);
    }

    public b_2 isUnlockEffect() {
        return a("unlockEffect", false);
    }

}
