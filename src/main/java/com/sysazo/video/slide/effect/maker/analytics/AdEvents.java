/*
 * Builds two custom events with no attributes, "OpenAd" and "GotoGooglePlay", and hands each one
 * to AnswersLogger to log.
 */
package com.sysazo.video.slide.effect.maker.analytics;

import com.crashlytics.android.answers.CustomEvent;
import com.sysazo.video.slide.effect.maker.analytics.bridge.AnswersLogger;

public class AdEvents {

    public static void trackOpenAd() {
        AnswersLogger.logEvent(new CustomEvent("OpenAd"));
    }

    public static void trackGotoGooglePlay() {
        AnswersLogger.logEvent(new CustomEvent("GotoGooglePlay"));
    }

}
