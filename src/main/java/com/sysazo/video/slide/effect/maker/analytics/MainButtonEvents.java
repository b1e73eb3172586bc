package com.sysazo.video.slide.effect.maker.analytics;

import com.crashlytics.android.a.k;
import com.sysazo.video.slide.effect.maker.analytics.bridge.AnswersLogger;

public class MainButtonEvents {

    /**
     * All three buttons share the MainButtonClick event and differ only in the Type attribute.
     */
    public static void trackSlideshowButton() {
        k event = new k("MainButtonClick");
        event.a("Type", "MainButtonSlideshow");
        AnswersLogger.logEvent(event);
    }

    public static void trackPhotoVideoButton() {
        k event = new k("MainButtonClick");
        event.a("Type", "MainButtonPhotoVideo");
        AnswersLogger.logEvent(event);
    }

    public static void trackFunimateButton() {
        k event = new k("MainButtonClick");
        event.a("Type", "MainButtonFunimate");
        AnswersLogger.logEvent(event);
    }

    /**
     * Empty, as is pickPhoto; calls record nothing.
     */
    public static void pickUpMusic() {

    }

    public static void pickPhoto() {

    }

}
