/*
 * Each tracking method builds a new "MainButtonClick" custom event, sets its Type attribute to a
 * value of its own and logs it through AnswersLogger. The three buttons share one event name and
 * differ only by Type.
 */
package com.sysazo.video.slide.effect.maker.analytics;

import com.crashlytics.android.answers.CustomEvent;
import com.sysazo.video.slide.effect.maker.analytics.bridge.AnswersLogger;

public class MainButtonEvents {

    /**
     * A new event is built on every call, so attributes never carry over from an earlier click.
     */
    public static void trackSlideshowButton() {
        CustomEvent event = new CustomEvent("MainButtonClick");
        event.putCustomAttribute("Type", "MainButtonSlideshow");
        AnswersLogger.logEvent(event);
    }

    public static void trackPhotoVideoButton() {
        CustomEvent event = new CustomEvent("MainButtonClick");
        event.putCustomAttribute("Type", "MainButtonPhotoVideo");
        AnswersLogger.logEvent(event);
    }

    public static void trackFunimateButton() {
        CustomEvent event = new CustomEvent("MainButtonClick");
        event.putCustomAttribute("Type", "MainButtonFunimate");
        AnswersLogger.logEvent(event);
    }

    public static void pickUpMusic() {

    }

    public static void pickPhoto() {

    }

}
