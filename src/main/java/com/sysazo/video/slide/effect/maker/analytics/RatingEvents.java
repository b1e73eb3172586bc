package com.sysazo.video.slide.effect.maker.analytics;

import com.crashlytics.android.a.k;
import com.sysazo.video.slide.effect.maker.analytics.bridge.AnswersLogger;

public class RatingEvents {

    public static void trackRating() {
        AnswersLogger.logEvent(new k("Rating"));
    }

    /**
     * Same Rating event as trackRating, told apart only by Type 5-Star.
     */
    public static void trackFiveStarRating() {
        k event = new k("Rating");
        event.a("Type", "5-Star");
        AnswersLogger.logEvent(event);
    }

}
