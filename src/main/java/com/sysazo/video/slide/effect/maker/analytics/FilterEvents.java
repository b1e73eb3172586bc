/*
 * Logs a "FilterFunc" custom event with no attributes through AnswersLogger on each trackFilter
 * call.
 */
package com.sysazo.video.slide.effect.maker.analytics;

import com.crashlytics.android.answers.CustomEvent;
import com.sysazo.video.slide.effect.maker.analytics.bridge.AnswersLogger;

public class FilterEvents {

    public static void trackFilter() {
        AnswersLogger.logEvent(new CustomEvent("FilterFunc"));
    }

}
