/*
 * Logs a "Rating" custom event through AnswersLogger, either with no attributes or, from
 * trackFiveStarRating, with Type "5-Star".
 */
package com.sysazo.video.slide.effect.maker.analytics;

import com.crashlytics.android.answers.CustomEvent;
import com.sysazo.video.slide.effect.maker.analytics.bridge.AnswersLogger;

public class RatingEvents {

    public static void trackRating() {
        AnswersLogger.logEvent(new CustomEvent("Rating"));
    }

    /**
     * This uses the same event name as trackRating, so only the Type attribute tells the two
     * apart.
     */
    public static void trackFiveStarRating() {
        CustomEvent event = new CustomEvent("Rating");
        event.putCustomAttribute("Type", "5-Star");
        AnswersLogger.logEvent(event);
    }

}
